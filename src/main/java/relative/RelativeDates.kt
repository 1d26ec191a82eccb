package relative

import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

/** Writes a date as its day counted from [anchor], which is Day 1: "Day 12". */
fun relativeDateFormatter(anchor: LocalDate): (LocalDate) -> String = { date ->
    val days = anchor.daysUntil(date)
    "Day " + if (days >= 0) days + 1 else days
}

/**
 * Writes the end of a range as its day counted from [anchor], like [relativeDateFormatter]; the
 * end is written the same way whether or not the range starts at the anchor ([startsAtAnchor]).
 */
@Suppress("UNUSED_PARAMETER")
fun relativeRangeEndFormatter(anchor: LocalDate, startsAtAnchor: Boolean): (LocalDate) -> String =
    relativeDateFormatter(anchor)
