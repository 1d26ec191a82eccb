/*
 * Orders chart series so that non-stroked series sort before stroked ones.
 */
package app.home.chart

import app.timeline.Series
import androidx.compose.ui.graphics.drawscope.Stroke
import java.util.Comparator

class WeightRecordComparator : Comparator<Series> {
    override fun compare(p0: Series, p1: Series): Int {
        // false sorts before true, and equal styles compare as 0.
        return compareValues(p0.drawStyle is Stroke, p1.drawStyle is Stroke)
    }
}
