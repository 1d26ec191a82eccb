package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchBuddiesRecordsQuery
import app.graphql.fragment.BuddiesRecordUserFieldsAdapter
import app.graphql.fragment.EntryAdapter
import java.util.UUID

 /**
  * Builds a FetchBuddiesRecordsQuery.Node from __typename, id and two fragments, each read over
  * the whole object.
  */
 object IdentifiedPairAdapter : K4.a_2<FetchBuddiesRecordsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchBuddiesRecordsQuery.Node {
        var typename: String? = null
        var id: UUID? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each fragment is read from the start of the same object
        reader.X()
        val buddiesRecordFields = EntryAdapter.fromJson(reader, customScalarAdapters)
        // Without this second rewind, the user fragment would start where EntryAdapter.fromJson
        // stopped rather than at the object start.
        reader.X()
        val buddiesRecordUserFields = BuddiesRecordUserFieldsAdapter.read(reader, customScalarAdapters)

        return FetchBuddiesRecordsQuery.Node(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            buddiesRecordFields = buddiesRecordFields,
            buddiesRecordUserFields = buddiesRecordUserFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchBuddiesRecordsQuery.Node) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        // Both fragments write into this object after id, in the same order they are read.
        EntryAdapter.write(writer, customScalarAdapters, value.buddiesRecordFields)
        BuddiesRecordUserFieldsAdapter.write(writer, customScalarAdapters, value.buddiesRecordUserFields)
    }
}
