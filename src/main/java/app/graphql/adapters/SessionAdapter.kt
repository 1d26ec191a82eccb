package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SignInWithMagicLinkMutation
import app.graphql.fragment.UserAdapter2
import java.util.UUID

object SessionAdapter : K4.a_2<SignInWithMagicLinkMutation.SignInWithMagicLink> {
    /**
     * session sits between __typename and id, and branches 0–2 follow this order.
     */
    val RESPONSE_NAMES = listOf("__typename", "session", "id")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            SignInWithMagicLinkMutation.SignInWithMagicLink {
        var typename: String? = null
        var session: SignInWithMagicLinkMutation.Session? = null
        var id: UUID? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                // The session object goes through TypenameWrapperAdapter wrapped by c and then b.
                // writeValue builds the same wrapping.
                1 -> session = K4.b_2.b(K4.b_2.c(TypenameWrapperAdapter, true))
                        .a(reader, customScalarAdapters)
                2 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.X()
        val meFields = UserAdapter2.read(reader, customScalarAdapters)
        // session has no fallback, so a response without it gives a null session. typename and id
        // still go through K4.f_2.a.
        return SignInWithMagicLinkMutation.SignInWithMagicLink(
                typename = typename ?: K4.f_2.a(reader, "__typename"),
                session = session,
                id = id ?: K4.f_2.a(reader, "id"),
            meFields = meFields
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: SignInWithMagicLinkMutation.SignInWithMagicLink
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: O4.g_2, customScalarAdapters: K4.A_2, value: SignInWithMagicLinkMutation.SignInWithMagicLink,
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.a0("session")
        (K4.b_2.b(K4.b_2.c(TypenameWrapperAdapter, true))).b(writer, customScalarAdapters, value.session)

        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        // User fields are written without a key after id, just as they are read after the loop.
        UserAdapter2.write(writer, customScalarAdapters, value.meFields)
    }
}
