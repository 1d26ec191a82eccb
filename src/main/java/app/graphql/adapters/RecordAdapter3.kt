/*
 * Converts the top-level data of a single-record query, which holds only an optional record
 * object, to and from JSON. The record goes through ProfileAdapter wrapped in obj(true) and
 * nullable. A missing record is not an error: the result simply holds null.
 */
package app.graphql.adapters

import app.graphql.FetchRecordQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RecordAdapter3 : Adapter<FetchRecordQuery.Data> {
    val responseNames: List<String> = listOf("record")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordQuery.Data {
        var record: FetchRecordQuery.Record? = null
        
        // The loop runs only while selectName returns 0 (the record key) and ends on any other
        // result. It has no missingField check, so a missing record and an explicit null both
        // leave record null.
        while (reader.selectName(responseNames) == 0) {
            record = ProfileAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        
        return FetchRecordQuery.Data(record = record)
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRecordQuery.Data) {
        writer.name("record")
        ProfileAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.record)
    }
}
