package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Same reading logic as BuddiesRecordAdapter, but it produces a Record2.
 */
object BuddiesRecordWrapperAdapter : Adapter<NotificationFields.Record2> {
    /**
     * The index returned by reader.selectName refers to this list, so reordering it changes which branch
     * gets which value.
     */
    private val responseKeys: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationFields.Record2 {
        var typename: String? = null
        var id: UUID? = null
        // Exits only through else, which also receives any index besides 0 and 1.
        while (true) {
            when (reader.selectName(responseKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> {
                    // Rewind and read the fragment's own fields from the same object
                    reader.rewind()
                    val buddiesRecordFields: BuddiesRecordFields =
                        EntryAdapter.fromJson(reader, customScalarAdapters)
                    // An unmatched key stays null here, and missingField is called with its name
                    // before Record2 is built.
                    if (typename == null) {
                        missingField(reader, "__typename")
                    }
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    return NotificationFields.Record2(
                        typename,
                        id, buddiesRecordFields
                        )
                }
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationFields.Record2,
    ) {
        // The two keys come first, in list order, and EntryAdapter's fields follow in the same
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
    }
}
