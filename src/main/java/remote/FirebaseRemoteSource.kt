package remote

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

/** Flag values from Firebase Remote Config; a key that has only the static default counts as unset. */
class FirebaseRemoteSource : RemoteSource {

    override suspend fun fetchValues(keys: Collection<String>, context: Map<String, String>): Map<String, String> {
        val remoteConfig = Firebase.remoteConfig
        return keys.mapNotNull { key ->
            val value = remoteConfig.getValue(key)
            if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) null else key to value.asString()
        }.toMap()
    }
}
