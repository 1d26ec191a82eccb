package settings

import kotlinx.coroutines.flow.Flow

/**
 * Key-value settings kept on the device (DataStorePrefs). Callers read some members under the
 * flow names of multiplatform-settings; those forward to the members the store implements.
 */
interface SettingsProvider {
    suspend fun putString(key: String, value: String)

    fun getString(key: String): Flow<String?>

    suspend fun putInt(key: String, value: Int)

    suspend fun remove(key: String)

    suspend fun clear()

    suspend fun putDouble(key: String, value: Double)

    fun getDouble(key: String): Flow<Double?>

    fun getBoolean(key: String): Flow<Boolean?>

    fun getIntWithDefault(key: String, default: Int): Flow<Int>

    fun getNullableInt(key: String): Flow<Int?>

    suspend fun getAllKeys(): List<String>

    fun getStringOrNullFlow(key: String): Flow<String?> = getString(key)

    fun getDoubleOrNullFlow(key: String): Flow<Double?> = getDouble(key)

    fun getBooleanOrNullFlow(key: String): Flow<Boolean?> = getBoolean(key)

    fun getIntFlow(key: String, default: Int): Flow<Int> = getIntWithDefault(key, default)

    fun getIntOrNullFlow(key: String): Flow<Int?> = getNullableInt(key)

    /** The sync cursor (anchor) of one record type, saved after each uploaded chunk. */
    suspend fun setCursor(recordType: String, cursor: String) = putString(recordType, cursor)

    suspend fun clearCursor(recordType: String) = remove(recordType)

    /** Enabling an upload starts it afresh: the anchor under the key is dropped. */
    suspend fun saveUploadAnchorKey(key: String) = clearCursor(key)
}
