/*
 * Converts the IAmFollowed object of RespondFollowRequestMutation between JSON and Kotlin.
 * fromJson picks out __typename and an id parsed by uuidAdapter, rewinds, and hands the whole
 * object to FollowStatusFieldsAdapter for followStatusFields. writeValue writes the two keys and
 * then the fragment's fields into the same object. The caller writes that object's braces.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RespondFollowRequestMutation
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object ObjectIdAdapter :
        Adapter<RespondFollowRequestMutation.IAmFollowed> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RespondFollowRequestMutation.IAmFollowed {
        var typename: String? = null
        // This variable is named userId, but it is read from the id key and stored as the id
        // property of IAmFollowed.
        var userId: UUID? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> userId = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // After the rewind, FollowStatusFieldsAdapter sees every key of the object, __typename and
        // id included.
        val followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
        // Both missingField checks run after the fragment read, and typename is checked first, so
        // a response missing both keys reports __typename.
        return RespondFollowRequestMutation.IAmFollowed(__typename = typename ?:
        missingField(reader, "__typename"),
            id = userId ?: missingField(reader, "id"),
            followStatusFields = followStatusFields)
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RespondFollowRequestMutation.IAmFollowed
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RespondFollowRequestMutation.IAmFollowed,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // The fragment's fields follow id with no key of their own.
        FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
    }
}
