/*
 * Reads and writes the followed-user object of FetchFollowingQuery: its own __typename and id,
 * plus the FollowStatusFields fragment taken from the same JSON object. Parsing makes two passes.
 * The first picks out the two own fields, then the reader rewinds so the fragment adapter can read
 * the object again, which needs a reader that supports rewinding. Writing emits the own fields
 * first and then lets the fragment add its fields to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFollowingQuery
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

public object EdgeAdapter4 : Adapter<FetchFollowingQuery.IAmFollowed> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFollowingQuery.IAmFollowed {
    var _typename: String? = null
    var _id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.rewind()
    val followStatusFields = app.graphql.fragment.FollowStatusFieldsAdapter.fromJson(reader,
        customScalarAdapters)
    // Both checks run after the fragment pass; missingField never returns, so past them both
    // values are non-null for the constructor.
    if (_typename == null) missingField(reader, "__typename")
    if (_id == null) missingField(reader, "id")
    return FetchFollowingQuery.IAmFollowed(
      __typename = _typename,
      id = _id,
      followStatusFields = followStatusFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowingQuery.IAmFollowed,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}
