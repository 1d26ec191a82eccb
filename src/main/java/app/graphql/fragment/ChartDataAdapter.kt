/*
 * Converts a ChartDatum between JSON and its Kotlin type. Only __typename is read directly; after
 * the rewind, ChartDataFieldsAdapter reads the whole object again. toJson mirrors this by writing
 * __typename before that adapter adds its fields.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object ChartDataAdapter : Adapter<BuddiesRecordUserFields.ChartDatum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordUserFields.ChartDatum {
    var `__typename`: String? = null
    // The loop keeps reading while names match the single entry in RESPONSE_NAMES; the first other
    // result ends it.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    val chartDataFields = ChartDataFieldsAdapter.fromJson(reader, customScalarAdapters)
    return BuddiesRecordUserFields.ChartDatum(
      __typename = `__typename` ?: missingField(reader, "__typename"),
      chartDataFields = chartDataFields
    )
  }

  /**
   * Writes into an object opened by the caller, such as the obj wrapper used in ChartAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordUserFields.ChartDatum) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChartDataFieldsAdapter.toJson(writer, customScalarAdapters, value.chartDataFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
