package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SaveRecordCommentMutation
import java.util.UUID

public object UserSummaryAdapter : K4.a_2<SaveRecordCommentMutation.User2> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "username")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SaveRecordCommentMutation.User2 {
    var _typename: String? = null
    var _id: UUID? = null
    var _username: String? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        2 -> _username = K4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_typename == null) K4.f_2.a(reader, "__typename")
    if (_id == null) K4.f_2.a(reader, "id")
    if (_username == null) K4.f_2.a(reader, "username")
    return SaveRecordCommentMutation.User2(
      __typename = _typename,
      id = _id,
      username = _username
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: SaveRecordCommentMutation.User2,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
    writer.a0("username")
    K4.b_2.a.b(writer, customScalarAdapters, value.username)
  }
}
