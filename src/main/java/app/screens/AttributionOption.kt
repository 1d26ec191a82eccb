package app.screens

/**
 * An answer to "how did you hear about us". The offered answers come from
 * AppConfig.attributionOptions by key; SKIP is sent when the user skips the question.
 */
enum class AttributionOption(val key: String, val label: String) {
    INSTAGRAM("instagram", "Instagram"),
    FACEBOOK("facebook", "Facebook"),
    TIKTOK("tiktok", "TikTok"),
    YOUTUBE("youtube", "YouTube"),
    SEARCH("search", "Search engine"),
    APP_STORE("app_store", "App store"),
    FRIEND("friend", "Friend or family"),
    OTHER("other", "Other"),
    SKIP("skip", "Skip");

    companion object {
        /** The options named by the keys, in the keys' order; unknown keys are left out. */
        fun fromList(keys: List<String>): List<AttributionOption> =
            keys.mapNotNull { key -> entries.firstOrNull { it.key == key } }
    }
}
