package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SearchUsersQuery
import app.graphql.fragment.UserProfileAdapter2
import java.util.UUID

/**
 * Reads a SearchUsersQuery.Node from the four listed fields plus the user profile fragment, read
 * again from the object start.
 */
internal object FollowStatusAdapter2 : K4.a_2<SearchUsersQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename", "iAmFollowing", "iAmFollowed", "id")

  override fun a(
    reader: O4.f_2,
    customScalarAdapters: K4.A_2
  ): SearchUsersQuery.Node {
    var typename: String? = null
    var iAmFollowing: SearchUsersQuery.IAmFollowing? = null
    var iAmFollowed: SearchUsersQuery.IAmFollowed? = null
    var id: UUID? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        // Follow relations take an extra K4.b_2.b wrap that the other fields lack. b must use the
        // same nesting.
        1 -> iAmFollowing =
            K4.b_2.b(K4.b_2.c(IdentifiedDataAdapter, true)).a(reader, customScalarAdapters)
        2 -> iAmFollowed =
            K4.b_2.b(K4.b_2.c(IdentifiedEntityAdapter, true)).a(reader, customScalarAdapters)
        3 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment fields are read from the same object
    reader.X()
    val userFields = UserProfileAdapter2.read(reader, customScalarAdapters)

    // iAmFollowing and iAmFollowed have no fallback, so they stay null when absent. Only typename
    // and id are required.
    return SearchUsersQuery.Node(
      typename = typename ?: K4.f_2.a(reader, "__typename"),
      iAmFollowing = iAmFollowing,
      iAmFollowed = iAmFollowed,
      id = id ?: K4.f_2.a(reader, "id"),
      userFields = userFields,
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: SearchUsersQuery.Node
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.a0("iAmFollowing")
    K4.b_2.b(K4.b_2.c(IdentifiedDataAdapter, true)).b(writer,
        customScalarAdapters, value.iAmFollowing)
    writer.a0("iAmFollowed")
    K4.b_2.b(K4.b_2.c(IdentifiedEntityAdapter, true)).b(writer,
        customScalarAdapters, value.iAmFollowed)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
    // Profile fragment fields are written last, with no key, into this same object.
    UserProfileAdapter2.write(writer, customScalarAdapters, value.userFields)
  }
}
