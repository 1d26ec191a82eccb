/*
 * Forwards event, user id and user property calls unchanged to the wrapped Android
 * FirebaseAnalytics instance.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper(val android: FirebaseAnalytics) {
    fun logEvent(name: String, params: Map<String, Any>?) {
        // A null params map is passed on as a null Bundle, not as an empty one.
        android.logEvent(name, params?.toBundle())
    }

    fun setUserId(id: String?) {
        android.setUserId(id)
    }

    fun setUserProperty(name: String, value: String) {
        android.setUserProperty(name, value)
    }
}
