package tutorial

import app.timeline.BasicChartable
import charts.toChartY

/**
 * The made-up plan and weigh-ins the chart tutorial draws. Values rise from 60 to 80 over 20
 * days; the screen mirrors them within that range when the user's goal is to lose weight.
 */
object TutorialData {

    /** The steps of the tutorial in the order they are shown. */
    enum class TutorialStep(
        /** How much of the x span (0..1) the line and the weigh-ins show at this step. */
        val progress: Float,
    ) {
        UNSET(0f),
        GREEN_LINE(0.3f),
        DOTS(0.6f),
        FIX(0.6f),
        DONE(1f);

        /** The caption under the chart; [animate] is true when the goal is to lose weight. */
        fun description(animate: Boolean): String = when (this) {
            UNSET -> ""
            GREEN_LINE -> "The green line is your plan"
            DOTS -> "The dots are your weigh-ins"
            FIX -> if (animate) "Dots above the line? Edit your plan to match your pace"
            else "Dots below the line? Edit your plan to match your pace"
            DONE -> "Your plan now follows your weigh-ins"
        }
    }

    /** The largest progress the line is drawn to. */
    const val maxProgress = 1f

    private fun point(x: Float, y: Float) = BasicChartable(x.toChartY(), y.toChartY())

    /** The plan as first made: a straight line from 60 to 80. */
    val originalPlan = listOf(point(0f, 60f), point(12f, 72f), point(20f, 80f))

    /** The plan after editing: it passes through the weigh-in of day 12. Same x values as [originalPlan]. */
    val fixedPlan = listOf(point(0f, 60f), point(12f, 66f), point(20f, 74f))

    /** One weigh-in a day: behind the original plan up to day 12, then along the fixed plan. */
    val weightRecords = listOf(
        60f, 60.6f, 61.4f, 61.8f, 62.5f, 62.9f, 63.2f, 63.9f, 64.3f, 64.8f, 65.2f,
        65.7f, 66f, 67.1f, 67.8f, 69.2f, 70f, 70.9f, 71.8f, 73.1f, 74f,
    ).mapIndexed { day, weight -> point(day.toFloat(), weight) }
}
