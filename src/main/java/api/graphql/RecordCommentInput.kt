/*
 * Input for a record comment: record and content are required, while any field left at
 * Optional.Absent is omitted from the input that is sent.
 */
package api.graphql

import com.apollographql.apollo.api.Optional
import java.util.UUID
import kotlinx.datetime.Instant

data class RecordCommentInput(
    val id: Optional<UUID?> = Optional.Absent,
    val createdAt: Optional<Instant?> = Optional.Absent,
    val updatedAt: Optional<Instant?> = Optional.Absent,
    val record: UUID,
    val content: String
) {

}
