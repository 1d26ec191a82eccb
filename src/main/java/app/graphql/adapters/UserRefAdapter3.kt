package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SaveRecordCommentMutation
import java.util.UUID

object UserRefAdapter3 : K4.a_2<SaveRecordCommentMutation.Comment> {
    
    /**
     * reader.e2 returns a position in this list, and the when below matches it. Reordering the
     * list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")
    
    override fun a(
        reader: O4.f_2,
        customScalarAdapters: K4.A_2
    ): SaveRecordCommentMutation.Comment {
        var typename: String? = null
        var id: UUID? = null
        
        // Fields may arrive in any order. Any index outside 0..1 ends the loop.
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // An absent field is passed by name to K4.f_2.a rather than left null.
        return SaveRecordCommentMutation.Comment(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id")
        )
    }
    
    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        value: SaveRecordCommentMutation.Comment
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
    }
}
