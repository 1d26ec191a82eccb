package app.graphql.adapters

import app.graphql.RefreshTokenMutation
import app.graphql.fragment.SessionFields
import app.graphql.fragment.SessionFieldsAdapter

/**
 * Reads the refresh session as __typename plus the SessionFields fragment, the same shape as
 * TypenameFragmentAdapter2 and SignInPayloadAdapter.
 */
object RefreshTokenPayloadAdapter : K4.a_2<RefreshTokenMutation.RefreshTokenSession> {

    /**
     * __typename
     * sessionFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): RefreshTokenMutation.RefreshTokenSession {
        var __typename: String? = null
        var sessionFields: SessionFields? = null
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.X()
        // Has to stay after the loop: the fragment reads from the same reader once __typename is
        // consumed.
        sessionFields = SessionFieldsAdapter.read(reader, customScalarAdapters)
        return RefreshTokenMutation.RefreshTokenSession(
        __typename = __typename ?: K4.f_2.a(reader, "__typename"),
        sessionFields = sessionFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: RefreshTokenMutation.RefreshTokenSession) {
            writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        SessionFieldsAdapter.write(writer, customScalarAdapters, value.sessionFields)
        }
    }
