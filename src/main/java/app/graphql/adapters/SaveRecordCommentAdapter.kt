package app.graphql.adapters

import app.graphql.SaveRecordCommentMutation

object SaveRecordCommentAdapter : K4.a_2<SaveRecordCommentMutation.Data> {
    
    /**
     * The only response field, matched as index 0 in the when below.
     */
    val RESPONSE_NAMES = listOf("saveRecordComment")
    
    override fun a(
        reader: O4.f_2,
        customScalarAdapters: K4.A_2
    ): SaveRecordCommentMutation.Data {
        var saveRecordComment: SaveRecordCommentMutation.SaveRecordComment? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                // This uses K4.b_2.c(..., true), unlike the K4.b_2.d wrapping in sibling adapters.
                // The read and write sides must keep the same arguments.
                0 -> saveRecordComment = K4.b_2.c(RecordWithIdAdapter, true)
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent field goes by name to K4.f_2.a.
        return SaveRecordCommentMutation.Data(
            saveRecordComment = saveRecordComment
                ?: K4.f_2.a(reader, "saveRecordComment")
        )
    }
    
    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        value: SaveRecordCommentMutation.Data
    ) {
        writer.a0("saveRecordComment")
        K4.b_2.c(RecordWithIdAdapter, true).b(
            writer,
            customScalarAdapters,
            value.saveRecordComment
        )
    }
}
