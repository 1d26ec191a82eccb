/*
 * Writes the FetchChatsQuery variables first, after, last, before and unread as name-value pairs,
 * each one only when it is Optional.Present.
 */
package app.graphql.adapters

import app.graphql.FetchChatsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object PageArgsWriter {
    fun write(
        writer: JsonWriter,
        value: FetchChatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        areAdaptersAccessedViaDefinedAsRecursiveAdapterFunctions: Boolean
    ) {
        // An Absent value writes neither name nor value, so the key is left out entirely.
        // Present(null) still writes the key, with a JSON null.
        if (value.first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Optional.Present, and nullable() lets IntAdapter accept a null
            // Int. For example, first = Present(20) writes "first": 20.
            IntAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.first)
        }

        if (value.after is Optional.Present) {
            writer.name("after")
            // NullableStringAdapter already accepts null, so only present() is needed here.
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.after)
        }

        if (value.last is Optional.Present) {
            writer.name("last")
            IntAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.last)
        }

        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.before)
        }

        if (value.unread is Optional.Present) {
            writer.name("unread")
            // unread follows the same pattern: Present(true) writes "unread": true, and Absent
            // leaves the key out.
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.unread)
        }
    }
}
