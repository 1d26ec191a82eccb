/*
 * Turns analytics parameter maps into Android Bundles and creates the FirebaseAnalyticsWrapper
 * from the Android SDK's analytics instance.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

fun Map<String, Any>.toBundle(): Bundle = mapToBundle(this)

// Only String, Int, Long, Double and Boolean values are copied; other types are skipped.
private fun mapToBundle(map: Map<String, Any>): Bundle = Bundle().apply {
    map.forEach { (key, value) ->
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Boolean -> putBoolean(key, value)
        }
    }
}

/**
 * The gitlive receiver is never read; Firebase.analytics here is the Android SDK entry point, so
 * the wrapper always holds that instance.
 */
fun dev.gitlive.firebase.Firebase.wrapAnalytics(): FirebaseAnalyticsWrapper =
    FirebaseAnalyticsWrapper(
        Firebase.analytics
    )
