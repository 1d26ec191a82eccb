package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.DeleteAvatarMutation
import app.graphql.fragment.UserAdapter2
import java.util.UUID

public object NodeRefAdapter : K4.a_2<DeleteAvatarMutation.DeleteAvatar> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): DeleteAvatarMutation.DeleteAvatar {
    var _typename: String? = null
    var _id: UUID? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.X()
    val meFields = UserAdapter2.a(reader, customScalarAdapters)
    if (_typename == null) K4.f_2.a(reader, "__typename")
    if (_id == null) K4.f_2.a(reader, "id")
    return DeleteAvatarMutation.DeleteAvatar(
      __typename = _typename,
      id = _id,
      meFields = meFields
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: DeleteAvatarMutation.DeleteAvatar,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    UserAdapter2.b(writer, customScalarAdapters, value.meFields)
  }
}
