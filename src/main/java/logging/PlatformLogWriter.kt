package logging

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import co.touchlab.kermit.platformLogWriter

/** Writes log lines to the platform log (Logcat on Android) through kermit's platform writer. */
class PlatformLogWriter : LogWriter() {

    private val platformWriter: LogWriter = platformLogWriter()

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        platformWriter.log(severity, message, tag, throwable)
    }
}
