package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

/**
 * Same reading logic as BuddiesRecordAdapter, but it produces a Record2.
 */
object BuddiesRecordWrapperAdapter : K4.a_2<NotificationFields.Record2> {
    /**
     * The index returned by reader.e2 refers to this list, so reordering it changes which branch
     * gets which value.
     */
    private val responseKeys: List<String> = listOf("__typename", "id")

    public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
        NotificationFields.Record2 {
        var typename: String? = null
        var id: UUID? = null
        // Exits only through else, which also receives any index besides 0 and 1.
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
                    // An unmatched key stays null here, and K4.f_2.a is called with its name
                    // before Record2 is built.
                    if (typename == null) {
                        K4.f_2.a(reader, "__typename")
                    }
                    if (id == null) {
                        K4.f_2.a(reader, "id")
                    }
                    return NotificationFields.Record2(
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
        value: NotificationFields.Record2,
    ) {
        // The two keys come first, in list order, and EntryAdapter's fields follow in the same
        // object.
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        EntryAdapter.b(writer, customScalarAdapters, value.buddiesRecordFields)
    }
}
