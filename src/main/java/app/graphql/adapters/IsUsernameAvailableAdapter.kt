package app.graphql.adapters

import app.graphql.IsUsernameAvailableQuery

internal object IsUsernameAvailableAdapter : K4.a_2<IsUsernameAvailableQuery.Data> {
  val RESPONSE_NAMES = listOf("isUsernameAvailable")

  override fun a(
    reader: O4.f_2,
    customScalarAdapters: K4.A_2
  ): IsUsernameAvailableQuery.Data {
    // Null until the field appears. The answer is required, so a missing value goes to K4.f_2.a
    // under its name.
    var isUsernameAvailable: Boolean? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> isUsernameAvailable = K4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return IsUsernameAvailableQuery.Data(
      isUsernameAvailable = isUsernameAvailable ?: K4.f_2.a(reader, "isUsernameAvailable"),
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: IsUsernameAvailableQuery.Data
  ) {
    writer.a0("isUsernameAvailable")
    K4.b_2.f.b(writer, customScalarAdapters, value.isUsernameAvailable)
  }
}
