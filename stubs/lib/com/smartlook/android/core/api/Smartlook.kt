// Stand-in for the Smartlook Android SDK (com.smartlook.android:smartlook-analytics), which no registry
// here serves. It has only the members the app calls and records nothing: settings and user data are
// kept in memory, start() and trackEvent() do no work.
package com.smartlook.android.core.api

import com.smartlook.android.core.api.model.Properties

class Smartlook private constructor() {

    class Preferences {
        var projectKey: String? = null
    }

    class User {
        var identifier: String? = null
        var name: String? = null
        var email: String? = null
        val properties: Properties = Properties()
    }

    val preferences: Preferences = Preferences()
    val user: User = User()

    /** Starts recording; the stand-in records nothing. */
    fun start() {}

    /** Tracks a custom event; the stand-in sends nothing. */
    fun trackEvent(name: String, properties: Properties? = null) {}

    companion object {
        private val instance = Smartlook()

        @JvmStatic
        fun getInstance(): Smartlook = instance
    }
}
