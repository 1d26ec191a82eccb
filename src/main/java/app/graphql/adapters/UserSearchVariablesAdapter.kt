/*
 * Writes the operation variables of a CreateChatMutation as JSON: the users list and the content
 * string. Both are written on every call, with users first and then content.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.CreateChatMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object UserSearchVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: CreateChatMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("users")
        // list() writes users as a JSON array, and each entry goes through uuidAdapter.
        uuidAdapter.list().toJson(writer, customScalarAdapters, value.users)
        writer.name("content")
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
}
