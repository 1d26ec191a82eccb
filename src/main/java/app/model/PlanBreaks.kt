package app.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Inserts or edits a break of [duration] at the specified day.
 * @atDay: The day in the plan that the break is inserted at.
 * @duration: The duration of the break.
 */
fun Plan.insertOrEditBreak(atDay: LocalDate, duration: Duration): Plan =
    copy(
        phases = this.phases.insertOrEditBreak(
            this.startingDate.daysUntil(atDay).toDuration(DurationUnit.DAYS),
            duration
        )
    )
