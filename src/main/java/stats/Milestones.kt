package stats

/**
 * Which weigh-in counts are celebrated: the 1st, 5th, 10th, 25th, 50th and 75th weigh-ins, then
 * every hundredth.
 */
object Milestones {
    private val early = setOf(1, 5, 10, 25, 50, 75)

    fun isMilestone(count: Int): Boolean = count in early || (count > 0 && count % 100 == 0)
}

/** The count as an English ordinal: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st, 101st ... */
fun ordinalText(count: Int): String {
    val suffix = if (count % 100 in 11..13) {
        "th"
    } else {
        when (count % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
    return "$count$suffix"
}
