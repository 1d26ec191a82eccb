// Stand-in for Sentry Kotlin Multiplatform's SentryLevel (see Sentry.kt); maps to io.sentry.SentryLevel.
package io.sentry.kotlin.multiplatform

enum class SentryLevel(internal val android: io.sentry.SentryLevel) {
    DEBUG(io.sentry.SentryLevel.DEBUG),
    INFO(io.sentry.SentryLevel.INFO),
    WARNING(io.sentry.SentryLevel.WARNING),
    ERROR(io.sentry.SentryLevel.ERROR),
    FATAL(io.sentry.SentryLevel.FATAL),
}
