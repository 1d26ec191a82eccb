/*
 * Converts a FetchBuddiesRecordsQuery node, made of __typename, a UUID id and two fragments, to
 * and from JSON. fromJson reads the two named fields, then rewinds twice so that EntryAdapter and
 * BuddiesRecordUserFieldsAdapter each parse the full object from its start. toJson writes the
 * named fields and then lets both fragment adapters add theirs to the same open object, in the
 * same order they were read.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchBuddiesRecordsQuery
import app.graphql.fragment.BuddiesRecordUserFieldsAdapter
import app.graphql.fragment.EntryAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

 object IdentifiedPairAdapter : Adapter<FetchBuddiesRecordsQuery.Node> {
    /**
     * Only these two names are mapped here. The fragment adapters pick up the rest of the object
     * on their own passes after each rewind.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchBuddiesRecordsQuery.Node {
        var typename: String? = null
        var id: UUID? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each fragment is read from the start of the same object
        reader.rewind()
        val buddiesRecordFields = EntryAdapter.fromJson(reader, customScalarAdapters)
        // Without this second rewind, BuddiesRecordUserFieldsAdapter would start where
        // EntryAdapter stopped instead of at the first member of the object.
        reader.rewind()
        val buddiesRecordUserFields = BuddiesRecordUserFieldsAdapter.fromJson(reader, customScalarAdapters)

        return FetchBuddiesRecordsQuery.Node(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            buddiesRecordFields = buddiesRecordFields,
            buddiesRecordUserFields = buddiesRecordUserFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchBuddiesRecordsQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
        BuddiesRecordUserFieldsAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordUserFields)
    }
}
