/*
 * Writes the variables of the notifications query as name and value pairs: unseen on every call,
 * then each of first, after, last and before only when it was set.
 */
package app.graphql.adapters

import app.graphql.FetchNotificationsQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object UnseenPaginationArgsWriter {
  fun writeArguments(
    writer: JsonWriter,
    value: FetchNotificationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("unseen")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.unseen)
    // Optional arguments are written only when present
    if (value.first is Optional.Present) {
      writer.name("first")
      // present() unwraps the Optional.Present and nullable() writes an inner null as JSON null,
      // so Optional.Present(null) sends "first": null while Optional.Absent sends no first key at
      // all.
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first as Optional.Present<Int?>)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      // The same holds for the cursors: a present null is written out, an absent cursor is not.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after as Optional.Present<String?>)
    }
    if (value.last is Optional.Present) {
      writer.name("last")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.last as Optional.Present<Int?>)
    }
    if (value.before is Optional.Present) {
      writer.name("before")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before as Optional.Present<String?>)
    }
  }
}
