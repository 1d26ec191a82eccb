/*
 * Writes the operation variables of a FetchRecordReactionsQuery as JSON. recordId is always
 * written first. The four paging variables first, after, last and before are written only when
 * they hold an Optional.Present. Nothing is read back, so this object has no fromJson.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchRecordReactionsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

/**
 * The casts to Optional.Present<Int?> and Optional.Present<String?> cannot be checked at runtime
 * because of type erasure, so the compiler warnings are suppressed.
 */
@Suppress("unchecked_cast")
object RecordPageVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: FetchRecordReactionsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("recordId")
        // recordId is not an Optional, so it is written on every call.
        uuidAdapter.toJson(writer, customScalarAdapters, value.recordId)
        // A key is written only when its value is an Optional.Present. Any other value leaves the
        // key out of the variables entirely.
        if (value.first is Optional.Present<*>) {
            writer.name("first")
            // present() unwraps the Optional.Present and nullable() allows its inner value to be
            // null. For example, Optional.Present(null) writes "first": null, while an Absent
            // value leaves out the key.
            IntAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.first as Optional.Present<Int?>)
        }
        if (value.after is Optional.Present<*>) {
            writer.name("after")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.after as Optional.Present<String?>)
        }
        if (value.last is Optional.Present<*>) {
            writer.name("last")
            IntAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.last as Optional.Present<Int?>)
        }
        // after and before are cursors and use NullableStringAdapter; first and last are counts
        // and use a nullable IntAdapter.
        if (value.before is Optional.Present<*>) {
            writer.name("before")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.before as Optional.Present<String?>)
        }
    }
}
