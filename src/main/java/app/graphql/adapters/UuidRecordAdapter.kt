/*
 * Converts the following-status object of the user query between JSON and
 * FetchUserQuery.IAmFollowing, using the same fragment adapter as the followed status. fromJson
 * gathers __typename and id, rewinds, and passes the whole object to FollowStatusFieldsAdapter,
 * then combines both reads. toJson writes the direct fields and appends the fragment's fields to
 * the same object, which the caller must already have opened.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchUserQuery
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UuidRecordAdapter : Adapter<FetchUserQuery.IAmFollowing> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserQuery.IAmFollowing {
        var typename: String? = null
        var id: UUID? = null
        // selectName gives 0 for __typename and 1 for id; any other value ends the labelled loop,
        // so either key may come first.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind() // the fragment reads the same object again
        // The fragment is read before the null checks, so an error inside
        // FollowStatusFieldsAdapter is reported before a missing typename or id.
        val followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
        // An absent typename or id throws through missingField.
        return FetchUserQuery.IAmFollowing(
                __typename = typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                followStatusFields = followStatusFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserQuery.IAmFollowing) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // FollowStatusFieldsAdapter adds its fields without a field name, placing them after id
        // inside the caller's object.
        FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
    }
}
