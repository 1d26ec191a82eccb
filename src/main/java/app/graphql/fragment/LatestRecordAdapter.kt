/*
 * Converts a user's latest weight record between JSON and UserFields.LatestRecord. fromJson
 * collects four fields by name, then builds the record, while toJson writes the same four keys
 * back. RESPONSE_NAMES ties the two directions together, because its positions pick the reading
 * branch. Both directions expect the caller to have opened the JSON object already.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import app.apollo.LocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlinx.datetime.LocalDate

internal object LatestRecordAdapter : Adapter<UserFields.LatestRecord> {
  /**
   * Reads from inside an already open object, since no beginObject call is made here. Keys may
   * arrive in any order, and a key repeated in the input is read again, so the last value wins.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFields.LatestRecord {
    var __typename: String? = null
    var id: UUID? = null
    var weight: Double? = null
    var localDate: LocalDate? = null

    // Any index other than 0..3 ends reading
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 ->id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 ->weight = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 ->localDate = LocalDateAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any field still null is handed by name to missingField instead.
    return UserFields.LatestRecord(
             __typename = __typename ?: missingField(reader, "__typename"),
             id = id ?: missingField(reader, "id"),
             weight = weight ?: missingField(reader, "weight"),
             localDate = localDate ?: missingField(reader, "localDate"),
           )
  }

  /**
   * Writes only the four name and value pairs, with no beginObject or endObject, so it must be
   * called while an object is open on writer.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFields.LatestRecord,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.`id`)

    writer.name("weight")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.`weight`)

    writer.name("localDate")
    LocalDateAdapter.toJson(writer, customScalarAdapters, value.`localDate`)
  }

  /**
   * Order must match the when branches, since reader.selectName returns a position in this list; toJson writes
   * keys in this order too.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename", 
    "id", 
    "weight", 
    "localDate", 
  )
}
