/*
 * Writes the variables of FetchRecordsQuery as named JSON entries, one for each argument that is
 * Optional.Present. An Absent argument gets no entry at all, not even a null. For example, first =
 * Present(10) with every other argument Absent writes only "first": 10.
 */
package app.graphql.adapters

import app.graphql.FetchRecordsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object PaginationArgsWriter {
  /**
   * Only name/value pairs are written, so the caller must already have opened the variables
   * object. withDefaultValues is not read by any of the checks below.
   */
  fun writeVariables(
    writer: JsonWriter,
    value: FetchRecordsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

    // A Present that wraps null still writes "first": null, because the adapter is nullable.
    if (value.first is Optional.Present) {
      writer.name("first")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
    }

    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }

    if (value.last is Optional.Present) {
      writer.name("last")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.last)
    }

    if (value.before is Optional.Present) {
      writer.name("before")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
    }

    // filter is written as a nested object by FilterInputAdapter through obj(), and may be null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      app.graphql.adapters2.FilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.sync is Optional.Present) {
      writer.name("sync")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sync)
    }
  }
}
