/*
 * Reads and writes the top-level data object of FetchBuddiesRecordsQuery. Its one field,
 * buddiesRecords, goes to BuddiesConnectionAdapter wrapped by obj(), which supplies that object's
 * own braces.
 */
package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BuddiesRecordsQueryAdapter : Adapter<FetchBuddiesRecordsQuery.Data> {
    val RESPONSE_NAMES = listOf("buddiesRecords")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchBuddiesRecordsQuery.Data {
        var buddiesRecords: FetchBuddiesRecordsQuery.BuddiesRecords? = null
        // The loop ends on any selectName result other than 0, and a second buddiesRecords key
        // overwrites the first value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> buddiesRecords = BuddiesConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without buddiesRecords makes missingField throw rather than return partial
        // data.
        return FetchBuddiesRecordsQuery.Data(
            buddiesRecords = buddiesRecords ?: missingField(reader, "buddiesRecords"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchBuddiesRecordsQuery.Data) {
        writer.name("buddiesRecords")
        BuddiesConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.buddiesRecords)
    }
}
