package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchChatQuery
import app.graphql.fragment.ConversationAdapter
import java.util.UUID

/**
 * Reads a chat: __typename and id by name, then the ConversationAdapter fields, which
 * RESPONSE_NAMES leaves out.
 */
object ChatNodeAdapter : K4.a_2<FetchChatQuery.Chat> {

    /**
     * __typename
     * id
     * conversation
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
        "id"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchChatQuery.Chat {
        var __typename: String? = null
        var id: UUID? = null
        loop@while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Order matters: the named fields are read first, then this call, then the fragment from
        // the same reader.
        reader.X()
        val chatFields =
            ConversationAdapter.read(reader, customScalarAdapters)
        return FetchChatQuery.Chat(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            conversation = chatFields
        )
    }

    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        value: FetchChatQuery.Chat
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        // Conversation fields go into the same object right after id, with no key of their own.
        ConversationAdapter.write(writer, customScalarAdapters, value.conversation)
    }
}
