/*
 * Reads and writes the top-level data of SearchUsersQuery. Its one field, users, goes to
 * EdgesHolderAdapter wrapped by obj(), which opens and closes the users object around it.
 */
package app.graphql.adapters

import app.graphql.SearchUsersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UsersQueryAdapter : Adapter<SearchUsersQuery.Data> {
    val RESPONSE_NAMES = listOf("users")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUsersQuery.Data {
        var _users: SearchUsersQuery.Users? = null
        // The labelled break leaves the while loop on any selectName result other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _users = EdgesHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response with no users key throws through missingField.
        return SearchUsersQuery.Data(
            users = _users ?: missingField(reader, "users"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchUsersQuery.Data) {
        writer.name("users")
        EdgesHolderAdapter.obj().toJson(writer, customScalarAdapters, value.users)
    }
}
