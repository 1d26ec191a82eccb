package logging

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

/**
 * The app's global logger: kermit's shared Logger, with the tag-first calls the app makes. Writers
 * set here (MainApplication: platform log and Sentry) serve every kermit logger.
 */
object Log2 {

    val tag: String
        get() = Logger.tag

    val config: LoggerConfig
        get() = Logger.config

    fun setLogWriters(vararg logWriter: LogWriter) {
        Logger.setLogWriters(*logWriter)
    }

    fun processLog(severity: Severity, tag: String, throwable: Throwable?, message: String) {
        Logger.processLog(severity, tag, throwable, message)
    }

    fun d(tag: String, throwable: Throwable? = null, message: () -> String) {
        Logger.d(tag, throwable, message)
    }

    fun error(tag: String, throwable: Throwable? = null, message: () -> String) {
        Logger.e(tag, throwable, message)
    }
}
