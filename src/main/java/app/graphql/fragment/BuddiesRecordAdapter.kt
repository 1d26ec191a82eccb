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
 * Builds a Record1 from the two keys in responseKeys plus the full BuddiesRecordFields, which is
 * read from the same JSON object.
 */
object BuddiesRecordAdapter : Adapter<NotificationFields.Record1> {
    /**
     * Order matters: the index returned by reader.selectName selects the branch in the when below, with 0
     * for __typename and 1 for id.
     */
    private val responseKeys: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationFields.Record1 {
        var typename: String? = null
        var id: UUID? = null
        // The loop leaves only through the else branch, which always returns.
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
                    // A key that selectName never matched leaves its variable null, and missingField is called
                    // with that key's name before the record is built.
                    if (typename == null) {
                        missingField(reader, "__typename")
                    }
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    return NotificationFields.Record1(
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
        value: NotificationFields.Record1,
    ) {
        // Written in responseKeys order, then the fragment fields are written into the same
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
    }
}
