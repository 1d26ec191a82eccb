package app.graphql.adapters

import app.graphql.FetchChatQuery

object ChatQueryDataAdapter : K4.a_2<FetchChatQuery.Data> {

    /**
     * chat
     */
    val RESPONSE_NAMES = listOf(
    "chat"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchChatQuery.Data {
        var chat: FetchChatQuery.Chat? = null
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // chat has no fallback, so it stays null when the key never appears.
                0 -> chat = K4.b_2.b(K4.b_2.c(ChatNodeAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return FetchChatQuery.Data(
        chat = chat
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchChatQuery.Data) {
            writer.a0("chat")
        // Written with the same adapter chain used to read it.
        K4.b_2.b(K4.b_2.c(ChatNodeAdapter, true)).b(writer, customScalarAdapters, value.chat)
        }
    }
