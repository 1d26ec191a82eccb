/*
 * Shortcuts for storing serialized values in settings: a delegate builder for plain Settings, plus
 * read-as-flow and write pairs for FlowSettings, SuspendSettings and SettingsProvider, all storing
 * JSON strings.
 */
package app.core

import com.russhwolf.settings.Settings
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import settings.SettingsProvider

inline fun <T> Settings.settingProperty(
    key: String,
    serializer: KSerializer<T>,
    json: Json = Json.Default,
) =
    SettingsDelegate(this, key, serializer, json)

inline fun FlowSettings.observeValue(
    key: String,
    serializer: KSerializer<Any?>,
    json: Json = Json.Default,
) =
    getStringOrNullFlow(key).map { if (it != null) json.decodeFromString(serializer, it) else null }

suspend fun SuspendSettings.saveValue(
    key: String,
    value: Any?,
    serializer: KSerializer<Any?>,
    json: Json = Json.Default,
) =
    putString(key, json.encodeToString(serializer, value))

/**
 * The stored value of [key] as it changes, decoded with [serializer]; null while the key is absent.
 */
fun <T> SettingsProvider.settingProperty(
    key: String,
    serializer: KSerializer<T>,
    json: Json = Json.Default,
): Flow<T?> =
    getString(key).map { if (it != null) json.decodeFromString(serializer, it) else null }

/**
 * Stores [value] under [key], encoded with [serializer].
 */
suspend fun <T> SettingsProvider.saveValue(
    key: String,
    value: T,
    serializer: KSerializer<T>,
    json: Json = Json.Default,
) =
    putString(key, json.encodeToString(serializer, value))
