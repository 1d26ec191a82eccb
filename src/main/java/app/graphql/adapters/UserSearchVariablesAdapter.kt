package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.CreateChatMutation

object UserSearchVariablesAdapter {
    fun writeVariables(
        writer: O4.g_2,
        value: CreateChatMutation,
        customScalarAdapters: K4.A_2,
        withDefaults: Boolean,
    ) {
        // users and content are always written, with no presence check.
        writer.a0("users")
        K4.b_2.a(UuidAdapters.uuidAdapter).d(writer, customScalarAdapters, value.users)
        writer.a0("content")
        K4.b_2.a.b(writer, customScalarAdapters, value.content)
    }
}
