/*
 * Converts the chart data fragment between a JSON object and a ChartDataFields value with four
 * keys. fromJson matches keys against responseNames by index and reads date as plain text, not as
 * a time type. toJson writes the four names in list order into an object the caller has opened.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Adapter for mapping [app.graphql.fragment.ChartDataFields] between JSON and Kotlin values.
 */
public object ChartDataFieldsAdapter : Adapter<ChartDataFields> {
  public val responseNames: List<String> = listOf(
    "__typename",
    "date",
    "plan",
    "record",
  )

  /**
   * Only __typename and date are required. A missing plan or record stays null, and a JSON null
   * gives the same null, so the two cases cannot be told apart after reading.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChartDataFields {
    var _typename: String? = null
    var _date: String? = null
    var _plan: Double? = null
    var _record: Double? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _date = StringAdapter.fromJson(reader, customScalarAdapters)
        // Both numbers use NullableDoubleAdapter on read and on write. A change on one side must be mirrored on
        // the other.
        2 -> _plan = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> _record = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename ?: missingField(reader, "__typename")
    val date = _date ?: missingField(reader, "date")
    val plan = _plan
    val record = _record
    return ChartDataFields(__typename, date, plan, record)
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChartDataFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("plan")
    // A null plan or record is written as an explicit JSON null rather than left out, so both keys
    // are present in every output.
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.plan)
    writer.name("record")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.record)
  }
}
