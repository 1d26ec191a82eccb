package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

object RecordAdapter : K4.a_2<Fragments.CommentRecordFields> {
    val FIELD_NAMES = listOf("__typename", "id")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Fragments.CommentRecordFields {
        var __typename: String? = null
        var id: UUID? = null
        while (true) {
            when (reader.e2(FIELD_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Goes back to the start of the object so the fragment fields are read from it as well.
        reader.X()
        // Reads the same object as the loop above, so it must run after the rewind.
        val recordPhotoFields = RecordPhotoFieldsAdapter.a(reader, customScalarAdapters)
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            K4.f_2.a(reader, "__typename")
        }
        if (id == null) {
            K4.f_2.a(reader, "id")
        }
        // A missing __typename or id is reported only after the fragment has been read.
        return Fragments.CommentRecordFields(__typename, id, recordPhotoFields)
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: Fragments.CommentRecordFields) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        // No a0 call precedes this, so the fragment's fields land in the same object as __typename
        // and id.
        RecordPhotoFieldsAdapter.b(writer, customScalarAdapters, value.recordPhotoFields)
    }
}
