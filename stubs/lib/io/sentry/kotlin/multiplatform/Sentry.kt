// Stand-in for Sentry Kotlin Multiplatform (io.sentry:sentry-kotlin-multiplatform), whose Android
// variant no registry here serves. It has only the members the app calls and hands each one on to the
// served Android SDK (io.sentry:sentry-android-core / io.sentry:sentry).
package io.sentry.kotlin.multiplatform

import android.content.Context
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.kotlin.multiplatform.protocol.Breadcrumb
import io.sentry.kotlin.multiplatform.protocol.User

object Sentry {

    /**
     * Starts the Android SDK with the options [configuration] sets. The multiplatform SDK finds the
     * application context on its own; so does this stand-in, through the running application.
     */
    fun initWithPlatformOptions(configuration: (SentryAndroidOptions) -> Unit) {
        SentryAndroid.init(applicationContext()) { options -> configuration(options) }
    }

    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        io.sentry.Sentry.addBreadcrumb(breadcrumb.toAndroid())
    }

    fun captureMessage(message: String) {
        io.sentry.Sentry.captureMessage(message)
    }

    /** A null user clears the user of the current scope. */
    fun setUser(user: User?) {
        io.sentry.Sentry.setUser(user?.toAndroid())
    }

    private fun applicationContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
