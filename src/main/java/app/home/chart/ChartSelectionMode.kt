package app.home.chart

/**
 * How a drag on the weights chart selects a date: anywhere ([Free]), only horizontally
 * ([Horizontal], optionally only once a long press starts it), or not at all ([Disabled]).
 */
sealed class ChartSelectionMode {
    data object Free : ChartSelectionMode()
    data class Horizontal(val afterLongPress: Boolean = false) : ChartSelectionMode()
    data object Disabled : ChartSelectionMode()
}
