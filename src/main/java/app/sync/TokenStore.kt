package app.sync

import app.config.AppConfig
import app.core.settingProperty
import app.serialization.InstantSerializer
import app.storage.SettingsStore
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class TokenStore(private val settings: SettingsStore, private val json: AppConfig) {
    /**
     * Each key names a stored entry; renaming one leaves values saved under the old key unread.
     */
    var accessToken by settings.settingProperty<String?>(key = "accessToken", serializer = String.serializer().nullable)
    var accessTokenExpiry by settings.settingProperty<Instant?>(key = "accessTokenExpiry", serializer = InstantSerializer.nullable)
    var refreshToken by settings.settingProperty<String?>(key = "refreshToken", serializer = String.serializer().nullable)

    /**
     * Resets all three together, so no expiry or refresh token is left behind without its access
     * token.
     */
    fun clear()  {
        accessToken = null
        accessTokenExpiry = null
        refreshToken = null
    }
}
