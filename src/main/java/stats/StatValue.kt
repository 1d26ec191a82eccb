package stats

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.AnnotatedString
import app.core.Weight
import app.core.formatMeasure
import kotlinx.datetime.DatePeriod
import paging.DurationFormatter
import kotlin.time.Duration

/** A value a stats box shows as text. */
interface TextSource {
    val text: AnnotatedString
}

/** One stat of the dashboard: a weight, a time to the goal, or why neither can be given. */
sealed class StatValue : TextSource {
    /** A weight, written with the given decimal separator. */
    data class WeightStat(val weight: Weight, val decimalSeparator: String) : StatValue() {
        override val text: AnnotatedString get() = weight.formatMeasure(decimalSeparator = decimalSeparator)
    }

    /** Too few records to work the stat out. */
    class NotEnoughData : StatValue() {
        override val text: AnnotatedString get() = AnnotatedString("-")
    }

    /** The goal is reached, or the plan maintains the weight. */
    data class Maintain(val isMaintaining: Boolean) : StatValue() {
        override val text: AnnotatedString get() = AnnotatedString("✓")
    }

    /** The time left, written by the formatter in days, weeks or months. */
    data class TimeToGoal(val duration: Duration, val formatter: DurationFormatter) : StatValue() {
        override val text: AnnotatedString
            get() = formatter.formatDuration(DatePeriod(days = duration.inWholeDays.toInt()), abbreviated = true)
    }

    /** The trend goes away from the goal, so it is never reached; [isFlat] when there is no trend at all. */
    data class WrongDirection(val isFlat: Boolean) : StatValue() {
        override val text: AnnotatedString get() = AnnotatedString("∞")
    }
}

/** How the values of a stats box fade in and out. */
object StatsBoxAnimation {
    fun fade(targetValue: Float): AnimationSpec<Float> = tween()
}
