package app.graphql.adapters

import app.graphql.DeleteAvatarMutation

public object DeleteAvatarMutationAdapter : K4.a_2<DeleteAvatarMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("deleteAvatar")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): DeleteAvatarMutation.Data {
    var _deleteAvatar: DeleteAvatarMutation.DeleteAvatar? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _deleteAvatar = K4.b_2.c(NodeRefAdapter,
            true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteAvatarMutation.Data(
      deleteAvatar = _deleteAvatar ?: K4.f_2.a(reader, "deleteAvatar")
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: DeleteAvatarMutation.Data,
  ) {
    writer.a0("deleteAvatar")
    K4.b_2.c(NodeRefAdapter, true).b(writer, customScalarAdapters, value.deleteAvatar)
  }
}
