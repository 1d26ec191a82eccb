/*
 * Parses one chart datum of the current-user query in two passes. The loop takes only __typename;
 * then the reader is rewound and ChartDataFieldsAdapter reads the fragment fields from the same
 * object. The rewind relies on a reader that can return to the object's start, as a buffered
 * object wrapper provides. Writing emits __typename and lets the fragment adapter add its fields
 * to the same open object.
 */
package app.graphql.adapters

import app.graphql.FetchMeQuery.ChartDatum
import app.graphql.fragment.ChartDataFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter : Adapter<ChartDatum> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChartDatum {
        var __typename: String? = null
        // Only __typename is listed here; every other field of the object is read by the fragment
        // pass after the rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        val chartDataFields = ChartDataFieldsAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment has been read, so a response missing it
        // fails after the fragment pass, not before it.
        return ChartDatum(
            __typename = __typename ?: missingField(reader, "__typename"),
            chartDataFields = chartDataFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChartDatum) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChartDataFieldsAdapter.toJson(writer, customScalarAdapters, value.chartDataFields)
    }
}
