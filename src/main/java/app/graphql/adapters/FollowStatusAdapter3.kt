/*
 * Converts a follower node between JSON and Node, combining its own fields with a userFields part
 * that UserProfileAdapter2 reads from the same JSON object. fromJson takes __typename, the two
 * follow objects and the id as selectName matches them. It then rewinds the reader so the fragment
 * adapter sees every key of the object again, and checks that __typename and id were found.
 * iAmFollowing and iAmFollowed are never checked, so an absent key simply leaves them null. toJson
 * writes the four named keys and then lets UserProfileAdapter2 add its keys to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFollowersQuery.IAmFollowed
import app.graphql.FetchFollowersQuery.IAmFollowing
import app.graphql.FetchFollowersQuery.Node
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

object FollowStatusAdapter3 : Adapter<Node> {
  /**
   * reader.selectName returns a position in this list, so branches 0..3 must keep the same order.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "iAmFollowing", "iAmFollowed",
      "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var typename: String? = null
    var iAmFollowing: IAmFollowing? = null
    var iAmFollowed: IAmFollowed? = null
    var id: UUID? = null
    // The first selectName runs before the loop and each later one runs at the bottom of a pass,
    // so the when always sees the index for the key just reached. The loop ends only through the
    // return in the else branch.
    var idx = reader.selectName(RESPONSE_NAMES)
    while (true) {
      when (idx) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) hands ProjectNodeAdapter a buffered object, and nullable() lets a JSON null
        // through as null, so this field has no presence check below.
        1 -> iAmFollowing = ProjectNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        2 -> iAmFollowed = SessionNodeAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        3 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // This is reached once selectName yields an index past 3. UserProfileAdapter2 then reads
          // userFields from the same reader, after reader.rewind().
          reader.rewind()
          val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
          if (typename == null) {
            missingField(reader, "__typename")
          }

          if (id == null) {
            missingField(reader, "id")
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
      idx = reader.selectName(RESPONSE_NAMES)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("iAmFollowing")
    ProjectNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.iAmFollowing)
    writer.name("iAmFollowed")
    SessionNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.iAmFollowed)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // Unlike the fields above, no name key precedes this, so the userFields output merges into this
    // object.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
