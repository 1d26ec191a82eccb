/*
 * Adapts a DataStore of Preferences to the SettingsProvider interface. Every write goes through
 * putValue, which picks a typed preference key from the runtime type of the value and applies it
 * inside one edit call. Every read wraps datastore.data in one of two extension flows, map or
 * mapWithOptional, which pick the typed key from the reified T, followed by distinctUntilChanged.
 * Listing and clearing keys work from a single snapshot taken with first().
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import settings.SettingsProvider

/**
 * Read flows are built from datastore.data, so they stay live and re-emit whenever any entry in
 * the store changes, not only the requested key.
 */
class DataStorePrefs (
    private val datastore : DataStore<Preferences>
) : SettingsProvider {
    /**
     * The key type follows the runtime type of value, so putInt and putDouble store under int and
     * double keys of the same name; edit applies the change as one transaction and suspends until
     * it is written.
     */
    private suspend inline fun<reified T> putValue(key: String, value: T) {
        datastore.edit { settings ->
            when(value) {
                is String -> settings[stringPreferencesKey(key)] = value
                is Float -> settings[floatPreferencesKey(key)] = value
                is Boolean -> settings[booleanPreferencesKey(key)] = value
                is Int -> settings[intPreferencesKey(key)] = value
                is Double -> settings[doublePreferencesKey(key)] = value
                else -> {}
            }
        }
    }

    // Emits the stored value, or the given default when the key is absent.
    private inline fun<reified T> Flow<Preferences>.map(key: String, default: T): Flow<T> {
        // A hand-built Flow lets collect branch on the reified T::class, and each upstream
        // Preferences snapshot yields one emission. Example: getIntWithDefault("volume", 5) emits
        // 5 while the entry is absent and 7 after putInt("volume", 7).
        return object: Flow<T> {
            override suspend fun collect(collector: FlowCollector<T>) {
                this@map.collect { data ->
                    when(T::class) {
                        String::class -> {
                            collector.emit((data[stringPreferencesKey(key)] ?: default) as T)
                        }
                        Int::class -> {
                            collector.emit((data[intPreferencesKey(key)] ?: default) as T)
                        }
                        Double::class -> {
                            collector.emit((data[doublePreferencesKey(key)] ?: default) as T)
                        }
                        Float::class -> {
                            collector.emit((data[floatPreferencesKey(key)] ?: default) as T)
                        }
                        Boolean::class -> {
                            collector.emit((data[booleanPreferencesKey(key)] ?: default) as T)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same dispatch as map, but an absent entry emits null instead of a default, so
     * callers can tell an unset key from a stored value.
     */
    private inline fun<reified T> Flow<Preferences>.mapWithOptional(key: String): Flow<T?> {
        return object: Flow<T?> {
            override suspend fun collect(collector: FlowCollector<T?>) {
                this@mapWithOptional.collect { data ->
                    when(T::class) {
                        String::class -> {
                            collector.emit(data[stringPreferencesKey(key)] ?.let{ it as T })
                        }
                        Int::class -> {
                            collector.emit(data[intPreferencesKey(key)]?.let{ it as T })
                        }
                        Double::class -> {
                            collector.emit(data[doublePreferencesKey(key)]?.let{ it as T })
                        }
                        Float::class -> {
                            collector.emit(data[floatPreferencesKey(key)]?.let{ it as T })
                        }
                        Boolean::class -> {
                            collector.emit(data[booleanPreferencesKey(key)]?.let{ it as T })
                        }
                    }
                }
            }
        }
    }


    override suspend fun putString(key: String, value: String) {
        putValue(key, value)
    }

    override fun getString(key: String): Flow<String?> {
        // distinctUntilChanged drops repeats: a write to another key makes datastore.data emit
        // again, but the string read here is the same, so nothing new reaches the collector.
        return datastore.data.mapWithOptional<String>(key).distinctUntilChanged()
    }

    override suspend fun putInt(key: String, value: Int) {
        putValue(key, value)
    }


    override suspend fun remove(key: String) {
        // Removes the entry under a string-typed key with this name, inside its own edit.
        datastore.edit { settings ->
            settings.remove(stringPreferencesKey(key))
        }
    }
    override suspend fun clear() {
        // Key names come from one snapshot taken by getAllKeys, and each name is passed to remove,
        // which runs a separate edit, so entries go one transaction at a time rather than all at
        // once.
        getAllKeys().forEach { key ->
            remove(key)
        }}

    override suspend fun putDouble(key: String, value: Double) {
        putValue(key, value)
    }

    override fun getDouble(key: String): Flow<Double?> {
        return datastore.data.mapWithOptional<Double>(key).distinctUntilChanged()
    }

    override fun getBoolean(key: String): Flow<Boolean?> {
        return datastore.data.mapWithOptional<Boolean>(key).distinctUntilChanged()
    }

    override fun getIntWithDefault(key: String, default: Int): Flow<Int> {
        // Goes through the default-taking map, so this flow never emits null.
        return datastore.data.map<Int>(key, default).distinctUntilChanged()
    }

    override fun getNullableInt(key: String): Flow<Int?> {
        return datastore.data.mapWithOptional<Int>(key).distinctUntilChanged()
    }

    override suspend fun getAllKeys(): List<String> {
        // first() suspends until the store has loaded and reads only the current snapshot; only
        // the key names are returned, without their value types.
        return datastore.data.first().asMap().keys.map { it.name }
    }



}
