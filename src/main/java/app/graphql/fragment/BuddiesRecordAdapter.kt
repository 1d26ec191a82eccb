package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

/**
 * Builds a Record1 from the two keys in responseKeys plus the full BuddiesRecordFields, which is
 * read from the same JSON object.
 */
object BuddiesRecordAdapter : K4.a_2<NotificationFields.Record1> {
    /**
     * Order matters: the index returned by reader.e2 selects the branch in the when below, with 0
     * for __typename and 1 for id.
     */
    private val responseKeys: List<String> = listOf("__typename", "id")

    public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
        NotificationFields.Record1 {
        var typename: String? = null
        var id: UUID? = null
        // The loop leaves only through the else branch, which always returns.
        while (true) {
            when (reader.e2(responseKeys)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader,
                    customScalarAdapters)
                else -> {
                    // Rewind and read the fragment's own fields from the same object
                    reader.X()
                    val buddiesRecordFields: BuddiesRecordFields =
                        EntryAdapter.a(reader, customScalarAdapters)
                    // A key that e2 never matched leaves its variable null, and K4.f_2.a is called
                    // with that key's name before the record is built.
                    if (typename == null) {
                        K4.f_2.a(reader, "__typename")
                    }
                    if (id == null) {
                        K4.f_2.a(reader, "id")
                    }
                    return NotificationFields.Record1(
                        typename,
                        id, buddiesRecordFields
                        )
                }
            }
        }
    }

    public override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        value: NotificationFields.Record1,
    ) {
        // Written in responseKeys order, then the fragment fields are written into the same
        // object.
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        EntryAdapter.b(writer, customScalarAdapters, value.buddiesRecordFields)
    }
}
