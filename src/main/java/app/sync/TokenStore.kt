/*
 * Keeps an access token, its expiry instant and a refresh token in a Settings store, each
 * delegated through settingProperty under a fixed key with a nullable serializer; clear() nulls
 * all three together.
 */
package app.sync

import app.core.settingProperty
import kotlinx.datetime.serializers.InstantIso8601Serializer
import com.russhwolf.settings.Settings
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class TokenStore(private val settings: Settings, private val json: Json) {
    var accessToken by settings.settingProperty<String?>(key = "accessToken", serializer = String.serializer().nullable)
    /**
     * The expiry goes through the ISO-8601 Instant serializer, so it is stored as text.
     */
    var accessTokenExpiry by settings.settingProperty<Instant?>(key = "accessTokenExpiry", serializer = InstantIso8601Serializer.nullable)
    var refreshToken by settings.settingProperty<String?>(key = "refreshToken", serializer = String.serializer().nullable)

    /**
     * Resetting all three together leaves no expiry or refresh token behind without its access
     * token.
     */
    fun clear()  {
        accessToken = null
        accessTokenExpiry = null
        refreshToken = null
    }
}
