/*
 * Converts the record object of a SaveRecordCommentMutation response to and from
 * SaveRecordCommentMutation.Record. fromJson scans the keys into five nullable locals. It then
 * requires four of them and lets comments stay null. Nested values go to other adapters: user to
 * UserSummaryAdapter, and each comment to UserRefAdapter3 inside a list. toJson writes all five
 * keys in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveRecordCommentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object RecordDetailAdapter : Adapter<SaveRecordCommentMutation.Record> {
    
    /**
     * The position in this list is the branch number below. For example, a "commentsCount" key
     * makes selectName return 3, and that selects IntAdapter.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "user", "commentsCount", "comments")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveRecordCommentMutation.Record {
        var typename: String? = null
        var id: UUID? = null
        var user: SaveRecordCommentMutation.User? = null
        var commentsCount: Int? = null
        // The list may be null; its entries may not.
        var comments: List<SaveRecordCommentMutation.Comment>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps UserSummaryAdapter so that it reads the nested user object.
                2 -> user = UserSummaryAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                // IntAdapter reads the count as a non-null Int. Nothing checks it against the size
                // of comments.
                3 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array entry by entry through UserRefAdapter3, and nullable()
                // turns a JSON null into a null list. For example, [] gives an empty list and null
                // gives null.
                4 -> comments = UserRefAdapter3.obj().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field except comments falls back by name to missingField. An absent comments stays
        // null.
        return SaveRecordCommentMutation.Record(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            user = user ?: missingField(reader, "user"),
            commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
            comments = comments
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveRecordCommentMutation.Record
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )

        writer.name("id")
        uuidAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )

        // user is non-null in Record, so the plain obj() wrapper is used here with no nullable
        // step.
        writer.name("user")
        UserSummaryAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.user
        )

        writer.name("commentsCount")
        IntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.commentsCount
        )

        // The comments key is always written. When value.comments is null, the nullable wrapper
        // writes a JSON null; otherwise it writes an array with one object per comment.
        writer.name("comments")
        UserRefAdapter3.obj().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.comments
        )
    }
}
