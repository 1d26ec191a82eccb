package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SignInAnonymousMutation
import java.util.UUID

/**
 * All three fields are listed in RESPONSE_NAMES, so unlike the session adapters there is no
 * fragment read after the loop.
 */
object SessionNodeAdapter : K4.a_2<SignInAnonymousMutation.SignInAnonymousPayload> {

    /**
     * __typename
     * id
     * session
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "session"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SignInAnonymousMutation.SignInAnonymousPayload {
        var __typename: String? = null
        var id: UUID? = null
        var session: SignInAnonymousMutation.SignInAnonymousSession? = null
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                // session is read with the same adapter chain that b uses to write it.
                2 -> session = K4.b_2.b(K4.b_2.c(TypenameFragmentAdapter2, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SignInAnonymousMutation.SignInAnonymousPayload(
         __typename = __typename ?: K4.f_2.a(reader, "__typename"),
         id = id ?: K4.f_2.a(reader, "id"),
         session = session
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: SignInAnonymousMutation.SignInAnonymousPayload) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        writer.a0("session")
        K4.b_2.b(K4.b_2.c(TypenameFragmentAdapter2, true)).b(writer, customScalarAdapters, value.session)
    }
}
