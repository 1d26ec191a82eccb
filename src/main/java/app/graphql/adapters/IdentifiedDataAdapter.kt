/*
 * Reads and writes the iAmFollowing object of a SearchUsersQuery node. fromJson takes __typename
 * and the UUID id in one pass, then rewinds so FollowStatusFieldsAdapter can read the whole object
 * again for the follow-status fragment. FollowStatusAdapter2 wraps this adapter in obj(true), the
 * buffered form that lets the rewind return to the start of the object. toJson writes the two
 * named fields and then the fragment's fields into the same object, without opening a new one.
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

object IdentifiedDataAdapter : Adapter<SearchUsersQuery.IAmFollowing> {
    /**
     * selectName returns an index into this list, and the when branches match on it: 0 for
     * __typename and 1 for id.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUsersQuery.IAmFollowing {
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

        // typename and id are required. A value still null after the loop is handed to missingField
        // with its field name.
        return SearchUsersQuery.IAmFollowing(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            followStatusFields = followStatusFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchUsersQuery.IAmFollowing) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
    }
}
