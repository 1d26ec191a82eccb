// Stand-in for the GitLive Firebase Installations wrapper (dev.gitlive:firebase-installations), which no
// registry here serves. It hands on to the served Android SDK, com.google.firebase.installations.
package dev.gitlive.firebase.installations

import dev.gitlive.firebase.Firebase
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

val Firebase.installations: FirebaseInstallations
    get() = FirebaseInstallations(com.google.firebase.installations.FirebaseInstallations.getInstance())

class FirebaseInstallations(val android: com.google.firebase.installations.FirebaseInstallations) {

    /** The installation id, once the Android SDK's task completes. */
    suspend fun getId(): String = suspendCancellableCoroutine { continuation ->
        android.id.addOnCompleteListener { task ->
            val exception = task.exception
            when {
                exception != null -> continuation.resumeWithException(exception)
                task.isCanceled -> continuation.cancel()
                else -> continuation.resume(task.result)
            }
        }
    }
}
