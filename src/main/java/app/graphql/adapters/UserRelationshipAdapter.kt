/*
 * Converts a user Node of FetchFollowingQuery. fromJson reads __typename, id and two nullable
 * nested objects: iAmFollowing through TypedNodeAdapter and iAmFollowed through EdgeAdapter4. It
 * then rewinds so UserProfileAdapter2 can read the same object again for UserFields. toJson writes
 * the fields in the same order and ends with the UserFields entries, which are not nested under a
 * name.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFollowingQuery.IAmFollowed
import app.graphql.FetchFollowingQuery.IAmFollowing
import app.graphql.FetchFollowingQuery.Node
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

object UserRelationshipAdapter : Adapter<Node> {
  /**
   * The index of each name is the branch taken in fromJson, so reordering this list means changing
   * the indices in the when as well.
   */
  val RESPONSE_FIELDS = listOf(
    "__typename",
    "iAmFollowing",
    "iAmFollowed",
    "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var _typename: String? = null
    var _iAmFollowing: IAmFollowing? = null
    var _iAmFollowed: IAmFollowed? = null
    var _id: UUID? = null

    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, and TypedNodeAdapter depends on that to rewind and
        // reread it for its fragment.
        1 -> _iAmFollowing = TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // A null or absent iAmFollowed leaves the field null, because of nullable().
        2 -> _iAmFollowed = EdgeAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
        3 -> _id = uuidAdapter.fromJson(reader,customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from the start
    reader.rewind()
    // This second pass needs the buffered object that the caller's obj(true) provides. Without it,
    // the reader could not return to the start of the Node.
    val _userFields: app.graphql.fragment.UserFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)

    // Only __typename and id are required. For example, {"__typename": "User", "id": "<uuid>",
    // "iAmFollowing": null} gives a Node with both relationship fields null, plus whatever
    // UserFields read.
    return Node(
      __typename = _typename ?: missingField(reader, "__typename"),
      iAmFollowing = _iAmFollowing,
      iAmFollowed = _iAmFollowed,
      id = _id ?: missingField(reader, "id"),
      userFields = _userFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("iAmFollowing")
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowing)
    writer.name("iAmFollowed")
    EdgeAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowed)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // UserFields is written last and without a name, so its entries share the Node object with id
    // and the other fields.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
