/*
 * Converts the data root of a FetchRecordsQuery response, whose single field records is read and
 * written through PagedListAdapter wrapped by obj(). fromJson returns a Data only when records was
 * found. An absent records is reported by name through missingField rather than passed on as null.
 */
package app.graphql.adapters

import app.graphql.FetchRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecordsDataAdapter : Adapter<FetchRecordsQuery.Data> {
    
    /**
     * The one name selectName can match, so only index 0 is handled.
     */
    val RESPONSE_NAMES = listOf("records")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordsQuery.Data {
        var records: FetchRecordsQuery.Records? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other index ends the loop. A missing records is passed by name to
                // missingField.
                0 -> records = PagedListAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchRecordsQuery.Data(
            records = records ?: missingField(reader, "records")
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRecordsQuery.Data) {
        writer.name("records")
        // Serialization goes through the same PagedListAdapter.obj() pair as deserialization, so
        // both sides agree on the shape of records.
        PagedListAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.records
        )
    }
}
