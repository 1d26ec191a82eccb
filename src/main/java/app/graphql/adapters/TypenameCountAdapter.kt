/*
 * Maps a two-field page info object, a type name and an integer count, to and from the generated
 * class imported under the alias LessonsPageInfo. Its body matches TypenameCountValueAdapter line
 * for line. The two differ only in which generated class they build, so a change to one does not
 * reach the other.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery.PageInfo1 as LessonsPageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameCountAdapter : Adapter<LessonsPageInfo> {
    /**
     * selectName returns the position in this list, 0 for __typename and 1 for count, and the when
     * branches below depend on it.
     */
    val RESPONSE_NAMES = listOf("__typename", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonsPageInfo {
        var __typename: String? = null
        var count: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A count of 0 is kept as it is; only an absent count fails, for example in an object that
        // holds only __typename.
        return LessonsPageInfo(
            __typename = __typename ?: missingField(reader, "__typename"),
            count = count ?: missingField(reader, "count")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonsPageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}
