package api.graphql

import java.util.UUID

/**
 * Only record and content lack defaults, so callers must always pass them.
 */
data class RecordCommentInput(
    val id: K4.X_2<*> = K4.X_2.a_2.b,
    val createdAt: K4.X_2<*> = K4.X_2.a_2.b,
    val updatedAt: K4.X_2<*> = K4.X_2.a_2.b,
    val record: UUID,
    val content: String
) {

}
