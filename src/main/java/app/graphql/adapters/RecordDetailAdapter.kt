package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SaveRecordCommentMutation
import java.util.UUID

object RecordDetailAdapter : K4.a_2<SaveRecordCommentMutation.Record> {
    
    /**
     * Indices 0..4 in the when below follow this order, and the writer emits fields in the same
     * order. Adding a field means updating the list, the branches and the writer together.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "user", "commentsCount", "comments")
    
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SaveRecordCommentMutation.Record {
        var typename: String? = null
        var id: UUID? = null
        var user: SaveRecordCommentMutation.User2? = null
        var commentsCount: Int? = null
        // Both the list and each of its entries may be null.
        var comments: List<SaveRecordCommentMutation.Comment?>? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                2 -> user = K4.b_2.d(UserSummaryAdapter, false, 1, null)
                    .a(reader, customScalarAdapters)
                3 -> commentsCount = K4.b_2.b.a(reader, customScalarAdapters)
                // UserRefAdapter3 is nested in three wrappers here. The write side at the end uses
                // the identical chain, so a change to one must be mirrored in the other.
                4 -> comments = K4.b_2.b(K4.b_2.a(K4.b_2.d(UserRefAdapter3, false, 1, null)))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field except comments falls back by name to K4.f_2.a. An absent comments stays
        // null.
        return SaveRecordCommentMutation.Record(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            user = user ?: K4.f_2.a(reader, "user"),
            commentsCount = commentsCount ?: K4.f_2.a(reader, "commentsCount"),
            comments = comments
        )
    }
    
    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        value: SaveRecordCommentMutation.Record
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.typename
        )

        writer.a0("id")
        UuidAdapters.uuidAdapter.b(
            writer,
            customScalarAdapters,
            value.id
        )

        writer.a0("user")
        K4.b_2.d(UserSummaryAdapter, false, 1, null).b(
            writer,
            customScalarAdapters,
            value.user
        )

        writer.a0("commentsCount")
        K4.b_2.b.b(
            writer,
            customScalarAdapters,
            value.commentsCount
        )

        writer.a0("comments")
        K4.b_2.b(K4.b_2.a(K4.b_2.d(UserRefAdapter3, false, 1, null))).b(
            writer,
            customScalarAdapters,
            value.comments
        )
    }
}
