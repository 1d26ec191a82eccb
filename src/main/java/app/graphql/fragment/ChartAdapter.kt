/*
 * Converts the user object of BuddiesRecordUserFields between JSON and its Kotlin type. fromJson
 * reads the directly selected fields in one pass, rewinds, and hands the same object to
 * UserProfileAdapter2 for the fragment fields. toJson writes the same fields in the same order,
 * then lets that adapter add its own fields to the object.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

internal object ChartAdapter : Adapter<BuddiesRecordUserFields.User> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordUserFields.User {
    var `__typename`: String? = null
    var chartData: List<BuddiesRecordUserFields.ChartDatum>? = null
    var phases: List<BuddiesRecordUserFields.Phase>? = null
    var id: UUID? = null
    while (true) {
      // selectName returns the position of the current name in RESPONSE_NAMES, so index 2 means
      // "phases"; any other result leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> chartData = ChartDataAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // phases may be null or absent, so no missingField check is applied to it below.
        2 -> phases = PhaseAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        3 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    // missingField is reached only when a required field was never read, so a response without
    // chartData fails here.
    return BuddiesRecordUserFields.User(
      __typename = `__typename` ?: missingField(reader, "__typename"),
      chartData = chartData ?: missingField(reader, "chartData"),
      phases = phases,
      id = id ?: missingField(reader, "id"),
      userFields = userFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordUserFields.User) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("chartData")
    ChartDataAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.chartData)
    writer.name("phases")
    PhaseAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.phases)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name is written before this call: the fragment adapter writes its fields into the object
    // that is already open.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "chartData", "phases", "id")
}
