/*
 * Holds up to ten integer settings in a fixed array, with a bitmask that records which identifiers
 * have been assigned. set stores a value and marks its bit, while get reads the raw slot whether
 * or not it was set. The typed getters check the bit and fall back to a default when it is clear.
 * merge copies only the entries set on the other instance, overwriting values already held here.
 */
package app.http

/** Connection settings, each value stored under its identifier. */
class Settings2 {
    internal var bits: Int = 0
    /**
     * Slots for identifiers that were never set stay 0, so get returns 0 for them; use isSet to
     * tell them apart.
     */
    internal val values = IntArray(ID_SETTINGS_ENTRY_COUNT)

    operator fun get(id: Int): Int {
        return values[id]
    }

    /**
     * Returns -1 when identifier 1 was never set, even though get(1) would return 0.
     */
    val indexOneOrDefault: Int get() = if ((bits and SETTINGS_ENTRY_FLAGS_INDEX_ONE_NULL) != 0) values[SETTINGS_ID_INDEX_ONE] else -1
    val indexSevenOrDefault: Int get() = if ((bits and SETTINGS_ENTRY_FLAGS_INDEX_SEVEN_NULL) != 0) values[SETTINGS_ID_INDEX_SEVEN] else 65535
    val indexFourOrDefault: Int get() = /* by default, no limit */if ((bits and SETTINGS_ENTRY_FLAGS_INDEX_FOUR_NULL) != 0) values[SETTINGS_ID_INDEX_FOUR] else Integer.MAX_VALUE

    fun getIndexFiveOrDefault(defaultValue: Int): Int {
        return if ((bits and SETTINGS_ENTRY_FLAGS_INDEX_FIVE_NULL) != 0) values[SETTINGS_ID_INDEX_FIVE] else defaultValue
    }

    fun isSet(id: Int): Boolean {
        // No bounds check here; identifiers 10 to 31 map to bits that set never marks, so they
        // report false.
        val bit = 1 shl id
        return ((bits and bit) != 0)
    }

    fun merge(other: Settings2) {
        for (i in 0 until ID_SETTINGS_ENTRY_COUNT) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    operator fun set(id: Int, value: Int): Settings2 {
        // Out-of-range identifiers leave both bits and values unchanged; for example, set(12, 5)
        // does nothing and still returns this for chaining.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        bits = bits or (1 shl id)
        values[id] = value

        return this
    }

    /**
     * Counts marked bits; for example, with identifiers 1 and 4 set, bits is 18 and size is 2.
     * Setting the same identifier twice does not raise the count.
     */
    fun size(): Int = Integer.bitCount(bits)

    companion object {
        // Setting identifiers
        private const val SETTINGS_ID_INDEX_ONE = 1
        private const val SETTINGS_ID_INDEX_FOUR = 4
        private const val SETTINGS_ID_INDEX_FIVE = 5
        private const val SETTINGS_ID_INDEX_SEVEN = 7

        /** Absolute number of settings entries. */
        private const val ID_SETTINGS_ENTRY_COUNT = 10

        /* flags to check whether a setting is set */
        private const val SETTINGS_ENTRY_FLAGS_INDEX_ONE_NULL = 1 shl SETTINGS_ID_INDEX_ONE
        private const val SETTINGS_ENTRY_FLAGS_INDEX_SEVEN_NULL = 1 shl SETTINGS_ID_INDEX_SEVEN
        private const val SETTINGS_ENTRY_FLAGS_INDEX_FOUR_NULL = 1 shl SETTINGS_ID_INDEX_FOUR
        private const val SETTINGS_ENTRY_FLAGS_INDEX_FIVE_NULL = 1 shl SETTINGS_ID_INDEX_FIVE
    }
}
