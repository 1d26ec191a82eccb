package app.graphql.adapters

import app.graphql.SignInWithMagicLinkMutation
import app.graphql.fragment.SessionFieldsAdapter

/**
 * Only __typename is read directly. All session data comes from SessionFieldsAdapter as
 * sessionFields.
 */
object TypenameWrapperAdapter : K4.a_2<SignInWithMagicLinkMutation.Session> {
    val RESPONSE_NAMES = listOf("__typename")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            SignInWithMagicLinkMutation.Session {
        var typename: String? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.X()
        // The fragment result has no fallback. Only typename is checked for absence below.
        val sessionFields = SessionFieldsAdapter.read(reader, customScalarAdapters)
        return SignInWithMagicLinkMutation.Session(typename = typename ?: K4.f_2.a(reader,
            "__typename"), sessionFields = sessionFields)
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: SignInWithMagicLinkMutation.Session
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: SignInWithMagicLinkMutation.Session
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        // No key is written before the fragment, so its fields land beside __typename in the same
        // object.
        SessionFieldsAdapter.write(writer, customScalarAdapters, value.sessionFields)
    }
}
