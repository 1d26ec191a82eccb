package app.graphql.adapters

import app.graphql.ConnectWithAppleMutation

/**
 * Top-level data of the ConnectWithApple mutation. Its only field, connectWithApple, is handled by
 * ProviderGroupAdapter.
 */
object ConnectWithAppleDataAdapter : K4.a_2<ConnectWithAppleMutation.Data> {
    val RESPONSE_NAMES = listOf("connectWithApple")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            ConnectWithAppleMutation.Data {
        var connectWithApple: ConnectWithAppleMutation.ConnectWithApple? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // This is the same c(ProviderGroupAdapter, true) wrapping that writeValue uses, so
                // keep the two alike.
                0 -> connectWithApple =
                    K4.b_2.c(ProviderGroupAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing connectWithApple goes to K4.f_2.a with its response name.
        return ConnectWithAppleMutation.Data(
            connectWithApple = connectWithApple ?: K4.f_2.a(reader,
                "connectWithApple")
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2, customScalarAdapters: K4.A_2, value: ConnectWithAppleMutation.Data,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: ConnectWithAppleMutation.Data
    ) {
        writer.a0("connectWithApple")
        K4.b_2.c(ProviderGroupAdapter, true).b(writer, customScalarAdapters,
            value.connectWithApple)
    }
}
