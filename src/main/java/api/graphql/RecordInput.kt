package api.graphql

import com.apollographql.apollo.api.Optional
import java.util.UUID
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * Every property defaults to Optional.Absent, so callers pass only the fields they set.
 */
data class RecordInput (
    val id: Optional<UUID?> = Optional.Absent,
    val createdAt: Optional<Instant?> = Optional.Absent,
    val updatedAt: Optional<Instant?> = Optional.Absent,
    val deletedAt: Optional<Instant?> = Optional.Absent,
    val date: Optional<Instant?> = Optional.Absent,
    val localDate: Optional<LocalDate?> = Optional.Absent,
    val weight: Optional<Double?> = Optional.Absent,
    val healthKitId: Optional<UUID?> = Optional.Absent,
    val healthConnectId: Optional<String?> = Optional.Absent,
    val targetDiff: Optional<Double?> = Optional.Absent,
    val caption: Optional<String?> = Optional.Absent,
    val photos: Optional<List<RecordPhotoInput>?> = Optional.Absent
)
