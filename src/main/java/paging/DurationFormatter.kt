/*
 * Exposes display preferences as StateFlows and provides default text for dates, periods and
 * elapsed time. An implementer supplies the preference flows and formatInstant, and both
 * formatDate overloads route to formatInstant. formatDuration returns an AnnotatedString. In
 * abbreviated form it gives either a day count or at most two unit parts with smaller labels;
 * otherwise it gives an "in N months" or "in N weeks" phrase. formatInstantAgo reads the system
 * clock and time zone on every call, so its result depends on when it runs.
 */
package paging

import app.core.HeightUnit
import app.core.WeightUnit
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.periodUntil
import kotlinx.datetime.format
import app.format.dayMonthFormatter
import kotlin.math.abs
import java.time.DayOfWeek

public interface DurationFormatter {
    public val decimalSeparator: StateFlow<String>
    
    public val heightUnit: StateFlow<HeightUnit>
    
    public val weightUnit: StateFlow<WeightUnit>
    
    public val firstDayOfWeek: StateFlow<DayOfWeek>
    
    public val language: StateFlow<String>

    // Other names callers read these by.
    public val preferredHeightUnit: StateFlow<HeightUnit> get() = heightUnit

    public val preferredWeightUnit: StateFlow<WeightUnit> get() = weightUnit

    /** The day and abbreviated month, such as 5 Mar. */
    public fun formatShortDate(date: LocalDate): String = date.format(LocalDate.Formats.dayMonthFormatter())

    public fun formatDate(instant: Instant): String = formatInstant(instant)
    
    /**
     * Formats the start of the given day in the current time zone with [formatInstant].
     */
    public fun formatDate(date: LocalDate): String {
        // The device time zone is read on each call, so the same date can give different instants
        // and text in different zones.
        return formatInstant(date.atStartOfDayIn(TimeZone.currentTimeZone()))
    }
    
    public fun formatDuration(datePeriod: DatePeriod, abbreviated: Boolean = false): AnnotatedString {
        return if (abbreviated) {
            val absolutePeriod = datePeriod.absPeriod()
            if (absolutePeriod < DatePeriod(days = 7)) {
                // for less than a week, show in days
                buildAnnotatedString {
                    // The minus goes in whenever isEmptyPeriod() is false, and the count itself is
                    // always written through abs.
                    if (datePeriod.isEmptyPeriod()) {
                        // do nothing
                    } else {
                        append("-")
                    }
                    append("${abs(datePeriod.days)} days")
                }
            } else {
                // List of pairs (value, unit)
                val units = listOf(
                    Pair(datePeriod.years, "yr"),
                    Pair(datePeriod.months, "mo"),
                    Pair(datePeriod.days / 7, "wk")
                )
                
                // Filter, take first two and convert to Text
                val joined = units
                    .filter {
                        // Zero units are dropped and the first two remaining are kept in year,
                        // month, week order. For example, 1 year, 0 months and 15 days gives "1yr
                        // 2wk " before trimming.
                        it.first != 0
                    }
                    .take(2)
                    .fold(AnnotatedString("")) { acc, circleDate ->
                        acc + buildAnnotatedString {
                            append(abs(circleDate.first).toString())
                            // Only the unit label and its trailing space get the 13 sp size; the
                            // number keeps the surrounding style.
                            withStyle(
                                SpanStyle(
                                    fontSize = 13.sp
                                )
                            ) {
                                append(circleDate.second)
                                append(" ")
                            }
                        }
                    }
                // drop the trailing space
                val parts = joined.subSequence(0, (joined.length - 1).coerceAtLeast(0))
                
                buildAnnotatedString {
                    if (datePeriod.isEmptyPeriod()) {
                        // do nothing
                    } else {
                        append("-")
                    }
                    append(parts)
                }
            }
        } else {
            val totalMonths: Int = datePeriod.totalMonths()
            if (totalMonths > 6) {
                "in $totalMonths month${if (totalMonths != 1) "s" else ""}".toText()
            } else {
                // coerceAtLeast(1) means a period of under a week still reads "in 1 week".
                val weeks: Int = datePeriod.approximateWeeks().coerceAtLeast(1)
                "in $weeks week${if (weeks != 1) "s" else ""}".toText()
            }
        }
    }
    
    /**
     * Formats the time from [instant] until now in a compact form, e.g. "3d", or "now".
     */
    public fun formatInstantAgo(instant: Instant): String {
        // For a future instant every component is negative, so no branch matches and the result is
        // "now".
        val ago = instant.periodUntil(Clock.System.now(), TimeZone.currentTimeZone())
        return when {
            ago.years > 0 -> "${ago.years}y"
            ago.months > 0 -> "${ago.months}mo"
            // Branches go from largest to smallest unit, so only the largest nonzero one shows.
            // For example, 1 year 2 months gives "1y", and 13 days gives "1w".
            ago.days > 6 -> "${ago.days / 7}w"
            ago.days > 0 -> "${ago.days}d"
            ago.hours > 0 -> "${ago.hours}h"
            ago.minutes > 0 -> "${ago.minutes}m"
            else -> "now"
        }
    }
    
    /**
     * This is the only function implementers must supply, and formatDate's text comes from it.
     */
    public fun formatInstant(instant: Instant): String
}
