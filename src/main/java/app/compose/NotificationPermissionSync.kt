/*
 * Records the OS notification permission both in analytics and in UserPreferences, and logs a
 * change event only when the stored value differs from the current one.
 */
package app.compose

import kotlinx.coroutines.flow.first
import analytics.Analytics
import analytics.AnalyticsEvent
import app.sync.UserPreferences
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.PermissionState
import com.mohamedrejeb.calf.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
class NotificationPermissionSync(permissionHelper: PermissionState, analytics: Analytics, userPreferences: UserPreferences) {

    private val permissionHelper: PermissionState = permissionHelper
    private val analytics: Analytics = analytics
    private val userPreferences: UserPreferences = userPreferences

    /**
     * The user property is set on every call. For example, if the stored value is false and
     * permission is now granted, the call logs NotificationPermissionChanged(true) and stores
     * true, so the next call logs nothing.
     */
    suspend fun invokeCoroutine() {
        val notificationGranted: Boolean = permissionHelper.status.isGranted
        analytics.setUserProperty("osNotificationGranted", notificationGranted.toString())
        // first() suspends until the preference flow emits once, then stops collecting.
        if (userPreferences.notificationPermissionFlow.first() != notificationGranted) {
            analytics.logEvent(AnalyticsEvent.NotificationPermissionChanged(notificationGranted))
            userPreferences.setNotificationPermissionIsGranted(notificationGranted)
        }
    }
}
