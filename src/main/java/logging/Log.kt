package logging

import co.touchlab.kermit.Logger

/**
 * Tag-first logging calls (d/i/w/e) on kermit's shared Logger, so they reach the writers set in
 * Log2 (platform log and Sentry).
 */
object Log {
    fun d(tag: String, throwable: Throwable? = null, message: () -> String) {
        Logger.d(tag, throwable, message)
    }

    fun i(tag: String, throwable: Throwable? = null, message: () -> String) {
        Logger.i(tag, throwable, message)
    }

    fun w(tag: String, throwable: Throwable? = null, message: () -> String) {
        Logger.w(tag, throwable, message)
    }

    fun e(tag: String, throwable: Throwable? = null, message: () -> String) {
        Logger.e(tag, throwable, message)
    }
}
