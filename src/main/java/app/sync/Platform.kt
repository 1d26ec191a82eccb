/*
 * Supported platforms, each carrying whether the support-us entry shows.
 */
package app.sync

enum class Platform(val showSupportUs: Boolean) {
    ANDROID(showSupportUs = true),
    IOS(showSupportUs = false);

    fun isApple(): Boolean = this == IOS
}
