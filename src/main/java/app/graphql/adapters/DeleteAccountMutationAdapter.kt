package app.graphql.adapters

import app.graphql.DeleteAccountMutation

public object DeleteAccountMutationAdapter : K4.a_2<DeleteAccountMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("deleteAccount")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): DeleteAccountMutation.Data {
    var _deleteAccount: Boolean? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _deleteAccount = K4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteAccountMutation.Data(
      deleteAccount = _deleteAccount ?: K4.f_2.a(reader, "deleteAccount")
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: DeleteAccountMutation.Data,
  ) {
    writer.a0("deleteAccount")
    K4.b_2.f.b(writer, customScalarAdapters, value.deleteAccount)
  }
}
