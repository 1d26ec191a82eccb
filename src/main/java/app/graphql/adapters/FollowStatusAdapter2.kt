/*
 * Maps one node of the SearchUsersQuery result to and from JSON. fromJson first picks out the
 * typename, the two follow relations and the UUID id. It then rewinds and lets UserProfileAdapter2
 * read the same object again for the profile fragment. The follow relations use the buffered
 * obj(true) wrapper because their own adapters rewind inside them. toJson writes the same fields
 * in the same order and lets the fragment adapter add its members to the object that is still
 * open.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SearchUsersQuery
import app.graphql.fragment.UserProfileAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

internal object FollowStatusAdapter2 : Adapter<SearchUsersQuery.Node> {
  /**
   * selectName returns a position in this list: 0 is typename, 1 is iAmFollowing, 2 is iAmFollowed
   * and 3 is id.
   */
  val RESPONSE_NAMES = listOf("__typename", "iAmFollowing", "iAmFollowed", "id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SearchUsersQuery.Node {
    var typename: String? = null
    var iAmFollowing: SearchUsersQuery.IAmFollowing? = null
    var iAmFollowed: SearchUsersQuery.IAmFollowed? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Follow relations take an extra nullable() wrap that the other fields lack. toJson must
        // use the same nesting.
        1 -> iAmFollowing =
            IdentifiedDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> iAmFollowed =
            IdentifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment fields are read from the same object
    reader.rewind()
    // The fragment is read before the required checks below. So for a node without __typename,
    // UserProfileAdapter2 still runs before missingField throws.
    val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)

    // The follow relations are not checked here: whether absent or JSON null, they stay null. A
    // missing __typename or id throws through missingField, with __typename checked first.
    return SearchUsersQuery.Node(
      __typename = typename ?: missingField(reader, "__typename"),
      iAmFollowing = iAmFollowing,
      iAmFollowed = iAmFollowed,
      id = id ?: missingField(reader, "id"),
      userFields = userFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchUsersQuery.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("iAmFollowing")
    IdentifiedDataAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.iAmFollowing)
    writer.name("iAmFollowed")
    IdentifiedEntityAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.iAmFollowed)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
