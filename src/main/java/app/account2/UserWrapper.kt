/*
 * Holds a FirebaseCrashlytics instance; removeUser passes the given id to its setUserId.
 */
package app.account2

import com.google.firebase.crashlytics.FirebaseCrashlytics

class UserWrapper(val android: FirebaseCrashlytics) {
    fun removeUser(userId: String) {
        android.setUserId(userId)
    }
}
