/*
 * Converts BuddiesRecordUserFields to and from response JSON. fromJson matches each key against
 * RESPONSE_NAMES, stores the value in a nullable local, and builds the object once selectName
 * reports no further match. toJson writes the same three keys back in fixed order. The nested user
 * goes through ChartAdapter wrapped by obj(true) in both directions, so reading and writing treat
 * it alike.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * @see BuddiesRecordUserFields
 */
object BuddiesRecordUserFieldsAdapter : Adapter<BuddiesRecordUserFields> {
  /**
   * Each name's position is the number selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "user", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuddiesRecordUserFields {
    var _typename: String? = null
    var user: BuddiesRecordUserFields.User? = null
    var id: UUID? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> user = ChartAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key absent from the JSON leaves its local null, and missingField then raises an error
    // instead of building a partial object; all three fields are required.
    return BuddiesRecordUserFields(
      __typename = _typename ?: missingField(reader, "__typename"),
      user = user ?: missingField(reader, "user"),
      id = id ?: missingField(reader, "id")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuddiesRecordUserFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("user")
    // The same obj(true) wrapper as in fromJson, so the user is written as a nested object in the
    // shape it is read.
    ChartAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
