package app.config

class CacheOptions(
    var persistent: Boolean = true,
    var writable: Boolean = true,
    var readable: Boolean = true,
    var callback: CacheCallback? = null,
    var compressed: Boolean = false,
    var ttlMillis: Long = 1000,
    var maxAgeMillis: Long = 1000
) {
    /**
     * With ttlMillis = 5000 and maxAgeMillis = 2000, maxAgeMillis becomes 5000.
     */
    init {
        // A non-default TTL also replaces the maximum age.
        if (ttlMillis != 1000L) maxAgeMillis = ttlMillis
    }
}
