package app.graphql.adapters

import app.graphql.FetchRecordsQuery
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import json.JsonWriter

object PaginationArgsWriter {
  /**
   * Only Present values are written, so an Absent variable leaves its name out entirely, while
   * Present(null) writes an explicit null.
   */
  fun writeVariables(
    writer: JsonWriter,
    value: FetchRecordsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

    // Each name is written inside the same check as its value, so a name never appears without
    // one.
    if (value.first is Optional.Present) {
      writer.name("first")
      Adapters.e(Adapters.nullable(Adapters.IntAdapter)).toJson(writer, customScalarAdapters, value.first)
    }

    if (value.after is Optional.Present) {
      writer.name("after")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.after)
    }

    if (value.last is Optional.Present) {
      writer.name("last")
      Adapters.e(Adapters.nullable(Adapters.IntAdapter)).toJson(writer, customScalarAdapters, value.last)
    }

    if (value.before is Optional.Present) {
      writer.name("before")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.before)
    }

    if (value.filter is Optional.Present) {
      writer.name("filter")
      Adapters.e(Adapters.nullable(Adapters.obj(app.graphql.adapters2.FilterInputAdapter))).toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.sync is Optional.Present) {
      writer.name("sync")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.sync)
    }
  }
}
