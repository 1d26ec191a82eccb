package app.compose

import Na.i_2
import analytics.Analytics
import analytics.AnalyticsEvent
import app.sync.UserPreferences
import c9.h_2
import c9.l_2

class NotificationPermissionSync(permissionHelper: h_2, analytics: Analytics, userPreferences: UserPreferences) {

    private val permissionHelper: h_2 = permissionHelper
    private val analytics: Analytics = analytics
    private val userPreferences: UserPreferences = userPreferences

    /**
     * The user property is set on every run. The change event and the stored flag are written only
     * when the current permission differs from the stored value.
     */
    suspend fun invokeCoroutine() {
        val notificationGranted: Boolean = l_2.a(permissionHelper.b())
        analytics.setUserProperty("osNotificationGranted", notificationGranted.toString())
        // Comparing with the stored value means repeated runs with the same permission log no
        // event.
        if (i_2.C(userPreferences.notificationPermissionIsGrantedFlow) != notificationGranted) {
            analytics.logEvent(AnalyticsEvent.NotificationPermissionChanged(notificationGranted))
            userPreferences.setNotificationPermissionIsGranted(notificationGranted)
        }
    }
}
