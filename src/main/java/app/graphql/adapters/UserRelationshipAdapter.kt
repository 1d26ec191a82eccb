package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchFollowingQuery.IAmFollowed
import app.graphql.FetchFollowingQuery.IAmFollowing
import app.graphql.FetchFollowingQuery.Node
import app.graphql.fragment.UserProfileAdapter2
import java.util.UUID
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.missingField
import json.JsonReader
import json.JsonWriter

object UserRelationshipAdapter : Adapter<Node> {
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
      // Branch numbers are indexes into RESPONSE_FIELDS and must keep its order; any other result
      // ends the loop.
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Both follow links are nullable: absent or null leaves them null with no missingField
        // call. TypedNodeAdapter rewinds within this nested object.
        1 -> _iAmFollowing = Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).fromJson(reader, customScalarAdapters)
        2 -> _iAmFollowed = Adapters.nullable(Adapters.obj(EdgeAdapter4, true)).fromJson(reader, customScalarAdapters)
        3 -> _id = UuidAdapters.uuidAdapter.fromJson(reader,customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from the start
    reader.rewind()
    val _userFields: app.graphql.fragment.UserProfile = UserProfileAdapter2.fromJson(reader, customScalarAdapters)

    // Only __typename and id are required here.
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
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("iAmFollowing")
    Adapters.nullable(Adapters.obj(TypedNodeAdapter, true)).toJson(writer, customScalarAdapters, value.iAmFollowing)
    writer.name("iAmFollowed")
    Adapters.nullable(Adapters.obj(EdgeAdapter4, true)).toJson(writer, customScalarAdapters, value.iAmFollowed)
    writer.name("id")
    UuidAdapters.uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's fields follow id in the same object; iAmFollowing and iAmFollowed are written
    // above even when null.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}
