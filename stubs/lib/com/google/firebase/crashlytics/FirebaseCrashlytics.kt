// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here
// serves. Crash reports go to Sentry (io.sentry) in this app; this stand-in only keeps the user id it is
// given and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    @Volatile
    var userId: String? = null
        private set

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
