package paging

/**
 * The number shown in a lesson day's heading ("Day 3"): the day as a plain decimal number.
 */
fun formatDayNumber(day: Int): String = day.toString()
