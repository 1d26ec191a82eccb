/*
 * Turns a RecordsFilter into the records query's input fields, checking from and to separately so
 * either bound can be sent alone. Reading one back always throws, because the filter is only ever
 * sent as input.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.apollo.LocalDateAdapter
import app.graphql.RecordsFilter

/**
 * Writes RecordsFilter fields only; the caller opens and closes the object.
 */
public object FilterInputAdapter : Adapter<RecordsFilter> {
  /**
   * Throws on every call, so this adapter cannot parse a filter out of a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordsFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordsFilter,
  ) {
    // Present(null) gives an explicit null, and Absent omits the key.
    if (value.from is com.apollographql.apollo.api.Optional.Present) {
      writer.name("from")
      // present() unwraps the Present value, and nullable() lets a null date through as JSON null
      // instead of passing it to LocalDateAdapter.
      LocalDateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.from)
    }
    if (value.to is com.apollographql.apollo.api.Optional.Present) {
      writer.name("to")
      LocalDateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.to)
    }
  }
}
