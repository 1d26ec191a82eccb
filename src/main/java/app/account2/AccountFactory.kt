package app.account2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.gitlive.firebase.Firebase

/**
 * Each call builds a new wrapper around FirebaseCrashlytics.getInstance().
 */
fun Firebase.newUserWrapper(): UserWrapper {
    return UserWrapper(FirebaseCrashlytics.getInstance())
}
