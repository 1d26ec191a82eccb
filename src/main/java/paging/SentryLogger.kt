package paging

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Hands log lines to Sentry: Info and above become breadcrumbs (category "log", the tag in the data),
 * and an Error or Assert line with a throwable is also captured as an exception.
 */
class SentryLogger(private val minSeverity: Severity = Severity.Info) : LogWriter() {

    override fun isLoggable(tag: String, severity: Severity): Boolean = severity >= minSeverity

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        Sentry.addBreadcrumb(
            Breadcrumb().apply {
                type = "default"
                category = "log"
                level = severity.toSentryLevel()
                this.message = message
                setData("tag", tag)
            }
        )
        if (throwable != null && severity >= Severity.Error) {
            Sentry.captureException(throwable)
        }
    }

    private fun Severity.toSentryLevel(): SentryLevel = when (this) {
        Severity.Verbose, Severity.Debug -> SentryLevel.DEBUG
        Severity.Info -> SentryLevel.INFO
        Severity.Warn -> SentryLevel.WARNING
        Severity.Error -> SentryLevel.ERROR
        Severity.Assert -> SentryLevel.FATAL
    }
}
