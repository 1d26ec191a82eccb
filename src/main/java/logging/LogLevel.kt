package logging

/** Log severities, Verbose to Assert: kermit's. */
typealias LogLevel = co.touchlab.kermit.Severity
