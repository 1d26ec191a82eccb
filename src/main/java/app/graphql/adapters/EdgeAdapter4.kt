package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchFollowingQuery
import app.graphql.fragment.FollowStatusFieldsAdapter
import java.util.UUID

public object EdgeAdapter4 : K4.a_2<FetchFollowingQuery.IAmFollowed> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchFollowingQuery.IAmFollowed {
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
    val followStatusFields = app.graphql.fragment.FollowStatusFieldsAdapter.a(reader,
        customScalarAdapters)
    if (_typename == null) K4.f_2.a(reader, "__typename")
    if (_id == null) K4.f_2.a(reader, "id")
    return FetchFollowingQuery.IAmFollowed(
      __typename = _typename,
      id = _id,
      followStatusFields = followStatusFields
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: FetchFollowingQuery.IAmFollowed,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    FollowStatusFieldsAdapter.b(writer, customScalarAdapters, value.followStatusFields)
  }
}
