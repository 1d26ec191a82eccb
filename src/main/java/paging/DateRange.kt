/*
 * Pairs inclusive start and end dates with a step and unit; each iteration gets a fresh
 * DateIterator, while ClosedRange containment checks only the bounds and ignores the step.
 */
package paging

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate

class DateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val step: Long,
    val dateTimeUnit: DateTimeUnit.DateBased,
): Iterable<LocalDate>, ClosedRange<LocalDate> {
    override fun iterator(): Iterator<LocalDate> {
        return DateIterator(
            startDate = start,
            endDateInclusive = endInclusive,
            step = step,
            dateTimeUnit = dateTimeUnit,
        )
    }

    override fun toString(): String = "$start to $endInclusive"
}
