package app.home.chart

import app.timeline.Series
import z0.k_2
import java.util.Comparator

class WeightRecordComparator : Comparator<Series> {
    override fun compare(p0: Series, p1: Series): Int {
        // false sorts before true, so series with a k_2 draw style come last.
        return compareValues(p0.drawStyle is k_2, p1.drawStyle is k_2)
    }
}
