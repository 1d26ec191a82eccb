package app.graphql.adapters

import app.graphql.LogoutMutation

internal object LogoutAdapter : K4.a_2<LogoutMutation.LogoutData> {
  val RESPONSE_NAMES = listOf("logout")

  override fun a(
    reader: O4.f_2,
    customScalarAdapters: K4.A_2
  ): LogoutMutation.LogoutData {
    // Null until "logout" is read. It is required, so a missing value is passed to K4.f_2.a under
    // that name.
    var logout: Boolean? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> logout = K4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return LogoutMutation.LogoutData(
      logout = logout ?: K4.f_2.a(reader, "logout"),
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: LogoutMutation.LogoutData
  ) {
    writer.a0("logout")
    K4.b_2.f.b(writer, customScalarAdapters, value.logout)
  }
}
