package app.graphql.adapters

import app.graphql.SearchUsersQuery

object TextInputVariablesWriter {

    fun writeVariables(
            writer: O4.g_2,
            value: SearchUsersQuery,
            customScalarAdapters: K4.A_2,
            withDefaults: Boolean
    ) {
        // textInput is always written, while chat is written only when it is K4.X_2.c_2.
        writer.a0("textInput")
        K4.b_2.a.b(writer, customScalarAdapters, value.textInput)

        if (value.chat is K4.X_2.c_2) {
            writer.a0("chat")
            K4.b_2.e(K4.b_2.l).d(writer, customScalarAdapters, value.chat)
        }
    }
}
