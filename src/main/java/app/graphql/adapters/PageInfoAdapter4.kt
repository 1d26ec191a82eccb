/*
 * Converts the page info of the record-comments query between JSON and Kotlin. A
 * FetchRecordCommentsQuery.PageInfo holds __typename, two Boolean flags and two String cursors.
 * fromJson reads whichever of the five keys appear and then requires all of them. writeValue
 * writes all five in RESPONSE_NAMES order. No fragment is involved, so there is no rewind here,
 * and the caller opens and closes the object.
 */
package app.graphql.adapters

import app.graphql.FetchRecordCommentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter4 : Adapter<FetchRecordCommentsQuery.PageInfo> {
    /**
     * Positions in this list are the branch numbers in fromJson: __typename 0, hasPreviousPage 1,
     * hasNextPage 2, startCursor 3, endCursor 4. The list and the branches must change together,
     * or values land in the wrong variables.
     */
    val RESPONSE_NAMES = listOf("__typename", "hasPreviousPage", "hasNextPage", "startCursor",
        "endCursor")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FetchRecordCommentsQuery.PageInfo {
        var typename: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null
        // The loop keeps going as long as selectName returns one of the five indexes and stops on
        // any other result. A key that never appears leaves its variable null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Both flags use BooleanAdapter. Both cursors use StringAdapter, the same as
                // __typename.
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All five fields are required and are checked in argument order. A page info holding only
        // __typename and both flags therefore fails on startCursor, the first one absent.
        return FetchRecordCommentsQuery.PageInfo(
                __typename = typename ?: missingField(reader, "__typename"),
                hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
                hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
                startCursor = startCursor ?: missingField(reader, "startCursor"),
                endCursor = endCursor ?: missingField(reader, "endCursor")
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchRecordCommentsQuery.PageInfo
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchRecordCommentsQuery.PageInfo
    ) {
        // Keys go out in RESPONSE_NAMES order, each through the same adapter its fromJson branch
        // uses.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("startCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

        writer.name("endCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
