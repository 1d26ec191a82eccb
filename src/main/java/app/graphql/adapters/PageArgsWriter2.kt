/*
 * Writes the variables of the record-comments query into a JSON object that the caller has opened.
 * recordId is always written. Each paging argument (first, after, last, before) is written only
 * when it is Optional.Present, so an absent argument leaves its key out entirely.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchRecordCommentsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object PageArgsWriter2 {
    fun writeVariables(writer: JsonWriter, value: FetchRecordCommentsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("recordId")
        uuidAdapter.toJson(writer, customScalarAdapters, value.recordId)

        // For example, first = Optional.Present(10) writes "first": 10, Optional.Present(null)
        // writes "first": null, and Optional.Absent writes no first key at all.
        if(value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
        }

        // after and before are cursor strings; NullableStringAdapter writes a present null as a
        // JSON null.
        if(value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }

        if(value.last is Optional.Present) {
            writer.name("last")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.last)
        }

        if(value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
        }
    }
}
