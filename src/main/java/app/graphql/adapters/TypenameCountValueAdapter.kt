/*
 * Converts a page info object carrying a type name and an integer count, bound here to the
 * generated class aliased as FaqsPageInfo. It repeats the logic of TypenameCountAdapter for a
 * different generated type. Both must be edited together if the selected fields change.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery.PageInfo as FaqsPageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameCountValueAdapter : Adapter<FaqsPageInfo> {
    val RESPONSE_NAMES = listOf("__typename", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaqsPageInfo {
        var __typename: String? = null
        var count: Int? = null
        // Reads until selectName reports no further listed name, in whatever order __typename and
        // count arrive.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required: a count of 0 passes, while an absent count raises the
        // missing-field error.
        return FaqsPageInfo(
            __typename = __typename ?: missingField(reader, "__typename"),
            count = count ?: missingField(reader, "count")
        )
    }

    /**
     * The field order here is fixed, __typename then count, though fromJson accepts either order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FaqsPageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}
