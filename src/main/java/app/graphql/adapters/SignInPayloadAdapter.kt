package app.graphql.adapters

import app.graphql.SignInWithAppleMutation
import app.graphql.fragment.SessionFields
import app.graphql.fragment.SessionFieldsAdapter

/**
 * Reads the Apple sign-in session as __typename plus the SessionFields fragment, which has no
 * entry in RESPONSE_NAMES.
 */
object SignInPayloadAdapter : K4.a_2<SignInWithAppleMutation.SignInWithAppleSession> {

    /**
     * __typename
     * sessionFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SignInWithAppleMutation.SignInWithAppleSession {
        var __typename: String? = null
        var sessionFields: SessionFields? = null
        // Only index 0 is consumed; the first other key ends the loop.
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.X()
        // Has to follow the loop and reader.X(), reading from the same reader.
        sessionFields = SessionFieldsAdapter.read(reader, customScalarAdapters)
        return SignInWithAppleMutation.SignInWithAppleSession(
        __typename = __typename ?: K4.f_2.a(reader, "__typename"),
        sessionFields = sessionFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: SignInWithAppleMutation.SignInWithAppleSession) {
            writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // Session fields follow __typename in the same object, with no key of their own.
        SessionFieldsAdapter.write(writer, customScalarAdapters, value.sessionFields)
        }
    }
