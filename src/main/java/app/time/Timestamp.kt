package app.time

/** An instant on the time line: kotlinx-datetime's Instant. */
typealias Timestamp = kotlinx.datetime.Instant
