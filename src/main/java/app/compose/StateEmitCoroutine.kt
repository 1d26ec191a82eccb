/*
 * Logs one session analytics event that records whether the held permission is granted, together
 * with the time zone returned by currentTimeZone.
 */
package app.compose

import kotlinx.datetime.TimeZone
import analytics.Analytics
import analytics.AnalyticsEvent
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.PermissionState
import com.mohamedrejeb.calf.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import paging.currentTimeZone

/**
 * The opt-in is required because the calf permission types used here are marked as an experimental
 * API.
 */
@OptIn(ExperimentalPermissionsApi::class)
class StateEmitCoroutine(
    private val analytics: Analytics,
    private val source: PermissionState,
) {
    // This function is a coroutine that emits the current session state to analytics
    suspend fun runCoroutine(scope: CoroutineScope) {
        // The permission status and the time zone are both read when this runs, so each call logs
        // the values as they stand at that moment.
        analytics.log(
            AnalyticsEvent.Session(
                sessionDigest = source.status.isGranted,
                timeZone = TimeZone.currentTimeZone()
            )
        )
    }
}
