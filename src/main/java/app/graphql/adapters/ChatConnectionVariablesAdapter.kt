package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchChatMessagesQuery

object ChatConnectionVariablesAdapter {
    /**
     * chatId is always written. first, after, last and before are written only when they are
     * K4.X_2.c_2; otherwise they are left out entirely, not sent as null.
     */
    fun write(writer: O4.g_2, value: FetchChatMessagesQuery, customScalarAdapters: K4.A_2, assumeOptionalValues: Boolean) {
            writer.a0("chatId")
            UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.chatId)
        if (value.first is K4.X_2.c_2) {
            writer.a0("first")
            K4.b_2.e(K4.b_2.b(K4.b_2.b)).d(writer, customScalarAdapters, value.first)
            }
        if (value.after is K4.X_2.c_2) {
            writer.a0("after")
            K4.b_2.e(K4.b_2.i).d(writer, customScalarAdapters, value.after)
            }
        if (value.last is K4.X_2.c_2) {
            writer.a0("last")
            K4.b_2.e(K4.b_2.b(K4.b_2.b)).d(writer, customScalarAdapters, value.last)
            }
        if (value.before is K4.X_2.c_2) {
            writer.a0("before")
            K4.b_2.e(K4.b_2.i).d(writer, customScalarAdapters, value.before)
            }
    }
}
