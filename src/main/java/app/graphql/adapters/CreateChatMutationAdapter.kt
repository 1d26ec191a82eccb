package app.graphql.adapters

import app.graphql.CreateChatMutation

object CreateChatMutationAdapter : K4.a_2<CreateChatMutation.Data> {
    
    /**
     * The only response field, matched as index 0 below.
     */
    val RESPONSE_NAMES = listOf("createChat")
    
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): CreateChatMutation.Data {
        var createChat: CreateChatMutation.CreateChat? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // Any other index ends the loop. A missing createChat is passed by name to
                // K4.f_2.a.
                0 -> createChat = K4.b_2.d(MessageAdapter2, false, 1, null)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateChatMutation.Data(
            createChat = createChat ?: K4.f_2.a(reader, "createChat")
        )
    }
    
    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: CreateChatMutation.Data) {
        writer.a0("createChat")
        // This must match the read side's construction so that written output reads back the same.
        K4.b_2.d(MessageAdapter2, false, 1, null).b(
            writer,
            customScalarAdapters,
            value.createChat
        )
    }
}
