package app.model

import kotlinx.datetime.LocalDateTime
import app.units.Weight
import java.util.UUID

/**
 * A segment of a phase card.
 *
 * @property [id] Segment ID.
 * @property [startAt] Start date of the segment.
 * @property [endAt] End date of the segment.
 * @property [slope] Expected weight slope for the segment.
 * @property [startWeight] Expected start weight for the segment.
 * @property [endWeight] Expected end weight for the segment.
 */
data class PhaseCardSegment(
    val id: UUID,
    val startAt: LocalDateTime,
    val endAt: LocalDateTime,
    val slope: Double,
    val startWeight: Weight,
    val endWeight: Weight,
) {
    /** Weight change over the phase segment. */
    val weightChange: Weight = endWeight.minus(startWeight)
}
