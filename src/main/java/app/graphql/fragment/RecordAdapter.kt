package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RecordAdapter : Adapter<BuddiesRecordFields.Photo> {
    val FIELD_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.Photo {
        var __typename: String? = null
        var id: UUID? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Goes back to the start of the object so the fragment fields are read from it as well.
        reader.rewind()
        // Reads the same object as the loop above, so it must run after the rewind.
        val recordPhotoFields = RecordPhotoFieldsAdapter.fromJson(reader, customScalarAdapters)
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        // A missing __typename or id is reported only after the fragment has been read.
        return BuddiesRecordFields.Photo(__typename, id, recordPhotoFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields.Photo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name call precedes this, so the fragment's fields land in the same object as __typename
        // and id.
        RecordPhotoFieldsAdapter.toJson(writer, customScalarAdapters, value.recordPhotoFields)
    }
}
