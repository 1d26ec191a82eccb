/*
 * Parses and writes a Record of FetchBuddiesRecordQuery, which combines two direct fields with two
 * fragments. fromJson reads __typename and id, then rewinds twice: once for EntryAdapter and once
 * for BuddiesRecordUserFieldsAdapter. Each fragment therefore sees the whole object from its
 * start. Without the second rewind, the user-fields adapter would start at the end of the object.
 * toJson writes the direct fields, then both fragments, into the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchBuddiesRecordQuery
import app.graphql.fragment.BuddiesRecordUserFieldsAdapter
import app.graphql.fragment.EntryAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object BuddyNodeAdapter : Adapter<FetchBuddiesRecordQuery.Record> {
    val RESPONSE_NAMES = listOf("__typename", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchBuddiesRecordQuery.Record {
        var __typename: String? = null
        var id: UUID? = null

        // Indices 0 and 1 fill the fields, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each fragment adapter reads the same object again after a rewind
        val entryFields = reader.run {
            rewind()
            EntryAdapter.fromJson(reader, customScalarAdapters)
        }
        // The reader sits at the object's end after EntryAdapter, so this second rewind is needed
        // too.
        val recordFields = reader.run {
            rewind()
            BuddiesRecordUserFieldsAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing id or __typename makes missingField throw.
        return FetchBuddiesRecordQuery.Record(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            buddiesRecordFields = entryFields,
            buddiesRecordUserFields = recordFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchBuddiesRecordQuery.Record) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // The entry fragment is stored and written back as buddiesRecordFields, and the user
        // fragment as buddiesRecordUserFields.
        EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
        BuddiesRecordUserFieldsAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordUserFields)
    }
}
