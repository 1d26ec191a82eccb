/*
 * Converts the user object nested in SaveRecordCommentMutation between JSON and
 * SaveRecordCommentMutation.User, which has three required fields: __typename, a UUID id handled
 * by uuidAdapter, and username.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveRecordCommentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

public object UserSummaryAdapter : Adapter<SaveRecordCommentMutation.User> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "username")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveRecordCommentMutation.User {
    var _typename: String? = null
    var _id: UUID? = null
    var _username: String? = null
    // Keys are matched by their index in RESPONSE_NAMES, so {"username":"a","id":…} fills indices
    // 2 and then 1; the loop ends on any other result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The first absent key in list order is the one reported, because missingField throws and the
    // later checks never run.
    if (_typename == null) missingField(reader, "__typename")
    if (_id == null) missingField(reader, "id")
    if (_username == null) missingField(reader, "username")
    return SaveRecordCommentMutation.User(
      __typename = _typename,
      id = _id,
      username = _username
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveRecordCommentMutation.User,
  ) {
    // Output order is always __typename, id, username, whatever order the input had.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
  }
}
