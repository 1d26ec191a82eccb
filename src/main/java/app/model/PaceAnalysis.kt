package app.model

import api.graphql.Sex

/**
 * The activity level read from the body fat percentage and sex: more body fat allows a faster
 * loss and calls for a slower gain, less body fat the other way round.
 */
class PaceAnalysis(val bodyFatPercentage: Double, val sex: Sex) : ActivityLevel {
    /** The body fat percentage taken as average for this sex. */
    private val averageBodyFat: Double = if (sex == Sex.MALE) 20.0 else 28.0

    override fun rateFactor(willLose: Boolean): Double {
        val factor = (bodyFatPercentage / averageBodyFat).coerceIn(0.75, 1.25)
        return if (willLose) factor else 1 / factor
    }

    companion object {
        fun of(bodyFatPercentage: Double, sex: Sex): PaceAnalysis = PaceAnalysis(bodyFatPercentage, sex)
    }
}
