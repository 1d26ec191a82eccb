package api.graphql

import K4.X_2
import java.util.UUID

/**
 * resourceId has no default and cannot be null, so every photo entry must name one.
 */
data class RecordInputPhotoInput (
    val id: X_2<UUID?> = X_2.a_2,
    val resourceId: UUID
)
