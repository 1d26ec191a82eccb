package app.datetime

/** A date and time of day with no time zone: kotlinx-datetime's LocalDateTime. */
typealias DateTimeSource = kotlinx.datetime.LocalDateTime
