package app.compose

import Xa.y_2
import analytics.Analytics
import analytics.AnalyticsEvent
import c9.h_2
import c9.l_2
import kotlinx.coroutines.CoroutineScope
import paging.currentTimeZone

class StateEmitCoroutine(
    private val analytics: Analytics,
    private val source: h_2,
) {
    // This function is a coroutine that emits the current session state to analytics
    suspend fun runCoroutine(scope: CoroutineScope) {
        // Each call logs exactly one Session event, reading the digest and time zone afresh rather
        // than caching them.
        analytics.log(
            AnalyticsEvent.Session(
                sessionDigest = l_2.a(source.b()),
                timeZone = y_2.currentTimeZone()
            )
        )
    }
}
