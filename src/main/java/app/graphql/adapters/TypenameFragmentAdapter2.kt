package app.graphql.adapters

import app.graphql.SignInAnonymousMutation
import app.graphql.fragment.SessionFields
import app.graphql.fragment.SessionFieldsAdapter

object TypenameFragmentAdapter2 : K4.a_2<SignInAnonymousMutation.SignInAnonymousSession> {

    /**
     * __typename
     * sessionFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SignInAnonymousMutation.SignInAnonymousSession {
        var __typename: String? = null
        var sessionFields: SessionFields? = null
        // Only index 0 is consumed; the first key outside RESPONSE_NAMES ends the loop and is left
        // for the fragment read below.
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.X()
        // Has to stay after the loop and reader.X(), reading from the same reader.
        sessionFields = SessionFieldsAdapter.read(reader, customScalarAdapters)
        return SignInAnonymousMutation.SignInAnonymousSession(
        __typename = __typename ?: K4.f_2.a(reader, "__typename"),
        sessionFields = sessionFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: SignInAnonymousMutation.SignInAnonymousSession) {
            writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // Session fields follow __typename in the same object, with no key of their own.
        SessionFieldsAdapter.write(writer, customScalarAdapters, value.sessionFields)
        }
    }
