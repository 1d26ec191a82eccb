/*
 * Converts the iAmFollowed object of a SearchUsersQuery node between JSON and
 * SearchUsersQuery.IAmFollowed. One pass over the object picks up __typename and the UUID id. A
 * rewind then lets FollowStatusFieldsAdapter make a second pass for followStatusFields.
 * FollowStatusAdapter2 wraps this adapter in obj(true), the buffered form that allows that rewind.
 * When writing, the fragment's members follow the two named fields inside the same object rather
 * than under a name of their own.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SearchUsersQuery
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object IdentifiedEntityAdapter : Adapter<SearchUsersQuery.IAmFollowed> {
    /**
     * The when below maps the result of selectName by position, 0 to __typename and 1 to id.
     * Reordering this list means reordering the branches too.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUsersQuery.IAmFollowed {
        var typename: String? = null
        var id: UUID? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment fields are read from the same object
        reader.rewind()
        val followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)

        // typename and id are required. Whichever is still null after the loop is passed by name
        // to missingField.
        return SearchUsersQuery.IAmFollowed(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            followStatusFields = followStatusFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchUsersQuery.IAmFollowed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
    }
}
