/*
 * Converts a record reaction JSON object to and from RecordReactionFields: the typename, id, two
 * timestamps, the reaction string and the reacting user. fromJson reads the keys in one pass
 * through selectName and hands the user object to UserAdapter3. It then raises a missing-field
 * error for the first required field still null, in the order checked. toJson writes the six keys
 * in list order.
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
import kotlinx.datetime.Instant
import app.apollo.DateAdapter

object RecordReactionAdapter2 : Adapter<RecordReactionFields> {
  /**
   * selectName returns the index into this list, so the when branches depend on this order; for
   * example, reaction gives 4.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "reaction",
    "user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordReactionFields {
    var typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var reaction: String? = null
    var user: RecordReactionFields.User? = null
    do {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> reaction = StringAdapter.fromJson(reader, customScalarAdapters)
        // Buffered reading lets UserAdapter3 rewind over the user object and read its user fields
        // fragment a second time.
        5 -> user = UserAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // All six fields are required here. missingField throws, so the first absent field in this
    // order is the one reported, and the !! calls below never fire.
    if(typename==null) {
      missingField(reader, "__typename")
    }
    if(id==null) {
      missingField(reader, "id")
    }
    if(createdAt==null) {
      missingField(reader, "createdAt")
    }
    if(updatedAt==null) {
      missingField(reader, "updatedAt")
    }
    if(reaction==null) {
      missingField(reader, "reaction")
    }
    if(user==null) {
      missingField(reader, "user")
    }
    return RecordReactionFields(
      __typename=typename!!, id=id!!, createdAt=createdAt!!, updatedAt=updatedAt!!,
      reaction=reaction!!, user=user!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordReactionFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("reaction")
    StringAdapter.toJson(writer, customScalarAdapters, value.reaction)
    writer.name("user")
    UserAdapter3.obj(true).toJson(writer, customScalarAdapters, value.user)
  }
}
