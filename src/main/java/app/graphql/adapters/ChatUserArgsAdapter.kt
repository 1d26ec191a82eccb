package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchChatQuery

object ChatUserArgsAdapter {
    /**
     * Both arguments are optional; each is written only when it is K4.X_2.c_2, so the object may
     * be empty.
     */
    fun write(writer: O4.g_2, value: FetchChatQuery, customScalarAdapters: K4.A_2, assumeOptionalValues: Boolean) {
        if (value.chatId is K4.X_2.c_2) {
            writer.a0("chatId")
            K4.b_2.e(K4.b_2.b(UuidAdapters.uuidAdapter)).d(writer, customScalarAdapters, value.chatId)
            }
        if (value.userId is K4.X_2.c_2) {
            writer.a0("userId")
            K4.b_2.e(K4.b_2.b(UuidAdapters.uuidAdapter)).d(writer, customScalarAdapters, value.userId)
            }
    }
}
