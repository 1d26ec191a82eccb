/*
 * Writes the variables of the following query as JSON fields. userId is written every time. first,
 * after, last and before are written only when they are Optional.Present, so an absent variable is
 * left out entirely rather than sent as null.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFollowingQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object PaginationVariablesWriter {
    fun writeVariables(
            writer: JsonWriter,
            value: FetchFollowingQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaults: Boolean
    ) {
        writer.name("userId")
        uuidAdapter.toJson(writer, customScalarAdapters, value.userId)
        if(value.first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Present value, and nullable() lets Present(null) be written as
            // JSON null. For example, first = Present(null) yields "first": null, while Absent
            // yields no key.
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
        }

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
