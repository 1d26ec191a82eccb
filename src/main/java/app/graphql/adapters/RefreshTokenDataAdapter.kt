package app.graphql.adapters

import app.graphql.RefreshTokenMutation

/**
 * Top-level data holding the single refreshToken field, handled by RefreshTokenPayloadAdapter.
 */
object RefreshTokenDataAdapter : K4.a_2<RefreshTokenMutation.RefreshTokenData> {

    /**
     * refreshToken
     */
    val RESPONSE_NAMES = listOf(
    "refreshToken"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): RefreshTokenMutation.RefreshTokenData {
        var refreshToken: RefreshTokenMutation.RefreshTokenSession? = null
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // Only index 0 is consumed; any other key ends the loop.
                0 -> refreshToken = K4.b_2.c(RefreshTokenPayloadAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RefreshTokenMutation.RefreshTokenData(
        refreshToken = refreshToken ?: K4.f_2.a(reader, "refreshToken")
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: RefreshTokenMutation.RefreshTokenData) {
            writer.a0("refreshToken")
        K4.b_2.c(RefreshTokenPayloadAdapter, true).b(writer, customScalarAdapters, value.refreshToken)
        }
    }
