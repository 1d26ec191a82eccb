package api.graphql

import K4.X_2
import java.util.UUID

/**
 * Every property defaults to X_2.a_2, so callers pass only the fields they set; only id wraps a
 * non-null value.
 */
data class RecordInput (
    val id: X_2<UUID> = X_2.a_2,
    val createdAt: X_2<DateTime?> = X_2.a_2,
    val updatedAt: X_2<DateTime?> = X_2.a_2,
    val deletedAt: X_2<DateTime?> = X_2.a_2,
    val date: X_2<DateTime?> = X_2.a_2,
    val localDate: X_2<LocalDate?> = X_2.a_2,
    val weight: X_2<Double?> = X_2.a_2,
    val healthKitId: X_2<String?> = X_2.a_2,
    val healthConnectId: X_2<String?> = X_2.a_2,
    val targetDiff: X_2<Double?> = X_2.a_2,
    val caption: X_2<String?> = X_2.a_2,
    val photos: X_2<List<RecordInputPhotoInput?>?> = X_2.a_2
)
