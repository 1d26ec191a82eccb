/*
 * Property delegate that keeps one nullable value as a JSON string in Settings under a fixed key;
 * every read decodes afresh and every write re-encodes, so nothing is cached.
 */
package app.core

import com.russhwolf.settings.Settings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingsDelegate<T>(
    val settings: Settings,
    val key: String,
    val serializer: KSerializer<T>,
    val json: Json,
) : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val value = settings.getStringOrNull(key)
        return if (value != null) {
            json.decodeFromString(serializer, value)
        } else {
            null
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value != null) {
            settings.putString(key, json.encodeToString(serializer, value))
        } else {
            // Assigning null deletes the key, so a later read returns null again.
            settings.remove(key)
        }
    }
}
