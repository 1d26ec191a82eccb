package app.graphql.adapters

import app.graphql.FetchFollowersQuery.IAmFollowed
import app.graphql.FetchFollowersQuery.IAmFollowing
import app.graphql.FetchFollowersQuery.Node
import java.util.UUID

object FollowStatusAdapter3 : K4.a_2<Node> {
  /**
   * reader.e2 returns a position in this list, so branches 0..3 must keep the same order.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "iAmFollowing", "iAmFollowed",
      "id")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Node {
    var typename: String? = null
    var iAmFollowing: IAmFollowing? = null
    var iAmFollowed: IAmFollowed? = null
    var id: UUID? = null
    var idx = reader.e2(RESPONSE_NAMES)
    while (true) {
      when (idx) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        // Neither iAmFollowing nor iAmFollowed is null-checked after the loop, so either may be
        // absent and stay null in Node. Only __typename and id are checked.
        1 -> iAmFollowing = K4.b_2.b(K4.b_2.c(ProjectNodeAdapter2, true)).a(reader,
            customScalarAdapters)
        2 -> iAmFollowed = K4.b_2.b(K4.b_2.c(SessionNodeAdapter2, true)).a(reader,
            customScalarAdapters)
        3 -> id = UUID1Adapter.a(reader, customScalarAdapters)
        else -> {
          // This is reached once e2 yields an index past 3. UserProfileAdapter2 then reads
          // userFields from the same reader, after reader.X().
          reader.X()
          val userFields = UserProfileAdapter2.a(reader, customScalarAdapters)
          if (typename == null) {
            K4.f_2.a(reader, "__typename")
          }

          if (id == null) {
            K4.f_2.a(reader, "id")
          }

          return Node(
            __typename = typename,
            iAmFollowing = iAmFollowing,
            iAmFollowed = iAmFollowed,
            id = id,
            userFields = userFields
          )
        }
      }
      idx = reader.e2(RESPONSE_NAMES)
    }
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: Node
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("iAmFollowing")
    K4.b_2.b(K4.b_2.c(ProjectNodeAdapter2, true)).b(writer, customScalarAdapters,
        value.iAmFollowing)
    writer.a0("iAmFollowed")
    K4.b_2.b(K4.b_2.c(SessionNodeAdapter2, true)).b(writer, customScalarAdapters,
        value.iAmFollowed)
    writer.a0("id")
    UUID1Adapter.b(writer, customScalarAdapters, value.id)
    // Unlike the fields above, no a0 key precedes this, so the userFields output merges into this
    // object.
    UserProfileAdapter2.b(writer, customScalarAdapters, value.userFields)
  }
}
