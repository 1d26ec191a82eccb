package app.plan

/** When a logged weigh-in counts as one of several. */
object WeighInRules {
    /** From the second weigh-in on, the count is celebrated. */
    fun isMultiWeighIn(weighInCount: Int): Boolean = weighInCount > 1
}

/** The weigh-in count as an English ordinal: 1st, 2nd, 3rd, 4th, 11th, 21st. */
object WeighInFormatter {
    fun format(weighInCount: Int): String {
        val suffix = when {
            weighInCount % 100 in 11..13 -> "th"
            weighInCount % 10 == 1 -> "st"
            weighInCount % 10 == 2 -> "nd"
            weighInCount % 10 == 3 -> "rd"
            else -> "th"
        }
        return "$weighInCount$suffix"
    }
}
