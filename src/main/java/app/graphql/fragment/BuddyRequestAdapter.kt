/*
 * Converts a buddy request JSON object to and from BuddyFields, which has a typename, an id, two
 * timestamps, an optional status and a nested buddy. fromJson scans the keys once and sends each
 * known key to its scalar adapter, or the buddy key to BuddyAdapter. It then checks that every
 * required field arrived. toJson writes the same keys in the same order and uses the same wrapped
 * adapter for the buddy.
 */
package app.graphql.fragment

import api.graphql.BuddyRequestStatus
import app.apollo.uuidAdapter
import app.graphql.adapters2.CodeScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID
import kotlinx.datetime.Instant
import app.apollo.DateAdapter

object BuddyRequestAdapter : Adapter<BuddyFields> {
  /**
   * The index order here must match the when branches: the key createdAt gives 2 and goes to
   * DateAdapter.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "status",
    "buddy")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuddyFields {
    var typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var status: BuddyRequestStatus? = null
    var buddy: BuddyFields.Buddy? = null
    do {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // Status is read through a nullable adapter and has no missing-field check below, so an
        // absent key and an explicit null both leave it null.
        4 -> status = CodeScalarAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        // obj(true) reads the nested object in buffered form, which BuddyAdapter needs because it
        // rewinds over that object to read the user fields fragment.
        5 -> buddy = BuddyAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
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
    if(buddy==null) {
      missingField(reader, "buddy")
    }
    // Status is passed through as it is, while every other value was null-checked above, where
    // missingField throws.
    return BuddyFields(
      __typename=typename!!, id=id!!, createdAt=createdAt!!, updatedAt=updatedAt!!,
      status=status, buddy=buddy!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuddyFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("status")
    // A null status is still written, as an explicit null under the status key.
    CodeScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("buddy")
    BuddyAdapter.obj(true).toJson(writer, customScalarAdapters, value.buddy)
  }
}
