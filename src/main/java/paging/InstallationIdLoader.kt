/*
 * Reads this installation's Firebase Installations ID and stores it as the analytics user property
 * firebaseInstallationId.
 */
package paging

import analytics.Analytics
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.installations.installations
import kotlinx.coroutines.CoroutineScope

suspend fun loadInstallationIdFromFirebase(scope: CoroutineScope) {
    val analytics = AppDiModule.getKoin().get<Analytics>()
    // If this call fails it throws, so no property is set.
    val firebase = Firebase.installations.getId()
    analytics.setUserProperty("firebaseInstallationId", firebase)
}
