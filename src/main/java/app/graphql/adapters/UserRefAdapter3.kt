/*
 * Converts one comment entry of a SaveRecordCommentMutation response to and from
 * SaveRecordCommentMutation.Comment, using only __typename and id. RecordDetailAdapter uses it
 * through obj().list().nullable() for each element of the comments array. fromJson reads keys
 * until selectName returns something other than 0 or 1, then requires both values. toJson writes
 * them back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveRecordCommentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UserRefAdapter3 : Adapter<SaveRecordCommentMutation.Comment> {
    
    /**
     * reader.selectName returns a position in this list, and the when below matches it. Reordering
     * the list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")
    
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SaveRecordCommentMutation.Comment {
        var typename: String? = null
        var id: UUID? = null
        
        // The loop ends at the first result outside the two listed indexes. After that, only what
        // was collected so far is used.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // uuidAdapter is defined in app.apollo and turns the JSON value into a
                // java.util.UUID.
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // An absent field is passed by name to missingField rather than left null.
        return SaveRecordCommentMutation.Comment(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id")
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveRecordCommentMutation.Comment
    ) {
        writer.name("__typename")
        // Unlike ChatMemberAdapter and EntityRefAdapter, no fragment adapter runs after these two
        // fields, so the object holds only __typename and id.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
