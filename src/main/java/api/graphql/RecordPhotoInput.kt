/*
 * Input for one record photo; only resourceId must be given.
 */
package api.graphql

import com.apollographql.apollo.api.Optional
import java.util.UUID

data class RecordPhotoInput (
    val id: Optional<UUID?> = Optional.Absent,
    val resourceId: UUID
)
