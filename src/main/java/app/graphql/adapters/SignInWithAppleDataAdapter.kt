package app.graphql.adapters

import app.graphql.SignInWithAppleMutation

/**
 * Top-level data with one field, signInWithApple, read and written through SessionDataAdapter.
 */
object SignInWithAppleDataAdapter : K4.a_2<SignInWithAppleMutation.SignInWithAppleData> {

    /**
     * signInWithApple
     */
    val RESPONSE_NAMES = listOf(
    "signInWithApple"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SignInWithAppleMutation.SignInWithAppleData {
        var signInWithApple: SignInWithAppleMutation.SignInWithApplePayload? = null
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> signInWithApple = K4.b_2.c(SessionDataAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SignInWithAppleMutation.SignInWithAppleData(
        signInWithApple = signInWithApple ?: K4.f_2.a(reader, "signInWithApple")
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: SignInWithAppleMutation.SignInWithAppleData) {
            writer.a0("signInWithApple")
        // Uses the same K4.b_2.c(SessionDataAdapter, true) chain as the read.
        K4.b_2.c(SessionDataAdapter, true).b(writer, customScalarAdapters, value.signInWithApple)
        }
    }
