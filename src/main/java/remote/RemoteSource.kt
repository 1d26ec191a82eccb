package remote

/** Where feature-flag values come from. */
interface RemoteSource {

    /**
     * The values the remote side holds for [keys], as strings; keys it does not set are left out.
     * [context] tells who asks (platform, app version, device), for targeting.
     */
    suspend fun fetchValues(keys: Collection<String>, context: Map<String, String>): Map<String, String>
}
