/*
 * Maps RecordFields to and from response JSON. fromJson walks the object with selectName, keeping
 * each recognised value in a nullable local until no further key matches, then builds the record.
 * Required fields that never appeared fail through missingField, while optional ones simply stay
 * null. toJson emits all twelve keys in RESPONSE_NAMES order, writing explicit nulls for empty
 * optional fields. Instants, local dates and UUIDs go through the project's scalar adapters from
 * app.apollo rather than the built-in string adapter.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import app.apollo.DateAdapter
import app.apollo.LocalDateAdapter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import java.util.UUID

object RecordFieldsAdapter : Adapter<RecordFields> {
  /**
   * A name's position is its branch number in fromJson; for example, selectName returning 7 means
   * the key was weight. Inserting a name in the middle would shift every later branch out of step
   * with the when.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
		  "__typename",
		  "id",
		  "createdAt",
		  "updatedAt",
		  "deletedAt",
		  "date",
		  "localDate",
		  "weight",
		  "healthKitId",
		  "healthConnectId",
		  "targetDiff",
		  "caption",
	  )

  /**
   * Every field, even a non-null one, starts as a null local so the loop can tell an absent key
   * from a value that was read; a key seen twice simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordFields {
    var _typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var deletedAt: Instant? = null
    var date: Instant? = null
    var localDate: LocalDate? = null
    var weight: Double? = null
    var healthKitId: UUID? = null
    var healthConnectId: String? = null
    var targetDiff: Double? = null
    var caption: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // deletedAt uses the nullable wrapper, so a JSON null is accepted; it ends up null both
        // for an explicit null and for an absent key.
        4 -> deletedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> date = DateAdapter.fromJson(reader, customScalarAdapters)
        6 -> localDate = LocalDateAdapter.fromJson(reader, customScalarAdapters)
        7 -> weight = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // healthKitId is a nullable UUID, so a JSON null or a missing key both give null, whereas
        // id must be present and parse as a UUID.
        8 ->
            healthKitId = uuidAdapter.nullable().fromJson(reader, customScalarAdapters)
        9 -> healthConnectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> targetDiff = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        11 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only the seven non-null properties go through missingField; deletedAt, healthKitId,
    // healthConnectId, targetDiff and caption are passed on as read and may be null.
    return RecordFields(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt ?: missingField(reader, "createdAt"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      deletedAt = deletedAt,
      date = date ?: missingField(reader, "date"),
      localDate = localDate ?: missingField(reader, "localDate"),
      weight = weight ?: missingField(reader, "weight"),
      healthKitId = healthKitId,
      healthConnectId = healthConnectId,
      targetDiff = targetDiff,
      caption = caption
            )
  }

  /**
   * Each name call is followed by exactly one value write; dropping either half would leave the
   * writer out of step with the keys it has emitted.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecordFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("deletedAt")
    // For a null deletedAt the wrapper writes a JSON null instead of leaving the key out, so every
    // record produces all twelve keys.
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.deletedAt)
    writer.name("date")
    DateAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("localDate")
    LocalDateAdapter.toJson(writer, customScalarAdapters, value.localDate)
    writer.name("weight")
    // weight is non-null, so the plain DoubleAdapter is used here, unlike the nullable adapter for
    // targetDiff.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.weight)
    writer.name("healthKitId")
    uuidAdapter.nullable().toJson(writer, customScalarAdapters, value.healthKitId)
    writer.name("healthConnectId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.healthConnectId)
    writer.name("targetDiff")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.targetDiff)
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
  }
}
