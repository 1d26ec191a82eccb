/*
 * Writes the variables of FetchBuddiesRecordsQuery as name/value pairs in a fixed order: userId,
 * discover, first, after, last, before, order. Each variable is written only when it is
 * Optional.Present. This object never calls beginObject or endObject, so the caller must open the
 * enclosing JSON object before this runs and close it afterwards.
 */
package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.apollo.uuidAdapter
import app.graphql.adapters2.KeyScalarAdapter

object ChatPageVariablesWriter {

    fun writeVariables(
            writer: JsonWriter,
            value: FetchBuddiesRecordsQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaults: Boolean
    ) {

        // A variable that is not Optional.Present is left out entirely, with no key written for it.
        if (value.userId is Optional.Present) {
            writer.name("userId")
            // present() unwraps the Optional.Present, and nullable() lets it hold null. For
            // example, Present(null) writes "userId": null, while Absent writes no key at all.
            uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.userId)
        }

        if (value.discover is Optional.Present) {
            writer.name("discover")
            // NullableBooleanAdapter already accepts null, so only present() is added here. The
            // after and before variables use NullableStringAdapter the same way.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.discover)
        }

        if (value.first is Optional.Present) {
            writer.name("first")
            // IntAdapter needs nullable() so that a present null count is written as JSON null.
            // The last variable is handled the same way.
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

        if (value.order is Optional.Present) {
            writer.name("order")
            // The order variable goes through KeyScalarAdapter with the same nullable().present()
            // chain as userId and the counts.
            KeyScalarAdapter.nullable().present().toJson(writer, customScalarAdapters, value.order)
        }
    }
}
