/*
 * Walks dates from a start up to an inclusive end in fixed steps of a date-based unit; next()
 * returns the current date, then advances it.
 */
package paging

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

internal class DateIterator(
    startDate: LocalDate,
    private val endDateInclusive: LocalDate,
    private val step: Long,
    private val dateTimeUnit: DateTimeUnit.DateBased,
): Iterator<LocalDate> {
    private var current = startDate

    override fun next(): LocalDate {
        val value = current
        current = current.plus(step, dateTimeUnit)
        return value
    }

    override fun hasNext(): Boolean = current <= endDateInclusive
}
