package app.graphql.adapters

import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.apollo.JsonWriter
import app.apollo.Optional
import app.graphql.FetchNotificationsQuery

object UnseenPaginationArgsWriter {
  /**
   * Writes the query's variables as name/value pairs into an object the caller has opened.
   */
  fun writeArguments(
    writer: JsonWriter,
    value: FetchNotificationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // "unseen" is always written, even when false.
    writer.name("unseen")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.unseen)
    // Optional arguments are written only when present
    if (value.first is Optional.Present) {
      writer.name("first")
      Adapters.present(Adapters.nullable(Adapters.IntAdapter)).toJson(writer, customScalarAdapters, value.first as Optional.Present<Int?>)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.after as Optional.Present<String?>)
    }
    if (value.last is Optional.Present) {
      writer.name("last")
      Adapters.present(Adapters.nullable(Adapters.IntAdapter)).toJson(writer, customScalarAdapters, value.last as Optional.Present<Int?>)
    }
    if (value.before is Optional.Present) {
      writer.name("before")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.before as Optional.Present<String?>)
    }
  }
}
