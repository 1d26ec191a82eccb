package app.model

import app.core.convertTo
import app.core.weightOf
import app.serializers.DurationSerializer
import app.serialization.UuidSerializer
import app.units.Weight
import java.util.UUID
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Description of a phase.
 *
 * @property [id] Phase id.
 * @property [duration] Duration of the phase.
 * @property [slope] Phase expected weekly weight change percentage.
 * @property [offset] Weight added to the starting weight at the beginning of the phase.
 */
@Serializable
@SerialName("so.obvio.lina.data.models.Phase")
data class Phase(
    @Serializable(with = UuidSerializer::class)
    val id: UUID = UUID.randomUUID(),
    @Serializable(with = DurationSerializer::class)
    val duration: Duration,
    val slope: Double,
    val offset: Double = 0.0,
) {
    /** Flag denoting if the current phase has a null, i.e. no weight change, slope. */
    @Transient
    val flat: Boolean = slope == 0.0

    /**
     * Return the expected [Weight] after [elapsed] time into the phase (clamped to the phase [duration]),
     * taking into account the provided [startingWeight], as well as the phase [offset] and [slope].
     *
     * If the phase has no duration, only return the [startingWeight] with the phase [offset].
     */
    fun projectWeight(startingWeight: Weight, elapsed: Duration): Weight {
        // The offset is converted to startingWeight's unit before it is added.
        val adj = offset.weightOf().convertTo(startingWeight.unit())

        // With a zero or negative duration, the coerceIn below would get max < min and throw, so
        // only the offset applies.
        if (duration <= Duration.ZERO) {
            return startingWeight.plus(adj)
        }

        // The weekly rate compounds on the offset-adjusted weight. For slope -1 over 14 days the
        // factor is 0.99^2 = 0.9801, so 80 kg becomes about 78.41.
        return startingWeight
            .plus(adj)
            .times(
                (1.0 - (-slope) / 100.0).pow(
                    elapsed.coerceIn(Duration.ZERO, duration).toDouble(DurationUnit.DAYS) / 7.0
                )
            )
    }

    /** Return the expected weight change over the whole phase for the given [startingWeight]. */
    fun projectWeightFrom(startingWeight: Weight): Weight {
        // The returned change includes the offset as well as the slope growth.
        val endWeight = projectWeight(startingWeight = startingWeight, elapsed = duration)
        return endWeight.minus(startingWeight)
    }
}
