/*
 * Wraps a list of values and looks one up by class, either as the first instance in the list or as
 * the value under a cursor that moves forward after each indexed hit. find picks the mode from
 * useFirstMatch. Equality and hashing use only the values, never the cursor.
 */
package app.parameters

import kotlin.reflect.KClass

open class DefinitionParameters(
    val _values: List<Any?> = ArrayList(),
    val useFirstMatch: Boolean? = null
) {
    var index: Int = 0

    val values: List<Any?>
        get() = _values

    fun findFirst(clazz: KClass<*>): Any? {
        return _values.firstOrNull {
            clazz.isInstance(it)
        }
    }

    fun findAtIndex(clazz: KClass<*>): Any? {
        // Throws on an empty list, which find rules out first; a hit advances the cursor, while a
        // miss leaves it in place.
        val value = _values[index].takeIf { clazz.isInstance(it) }
        return value?.apply { advanceIndex() }
    }

    // null: the value at the current index, else the first match; true: only the indexed value; false: only the first match
    open fun <T> find(clazz: KClass<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return when {
            _values.isEmpty() -> null
            useFirstMatch == null -> findAtIndex(clazz) ?: findFirst(clazz)
            useFirstMatch == true -> findAtIndex(clazz)
            else -> findFirst(clazz)
        } as T?
    }

    fun advanceIndex() {
        // The cursor stops at the last index, so with three values it stays at 2 and later calls
        // reread that value.
        if (index < _values.lastIndex) {
            index++
        }
    }

    override fun hashCode(): Int =
        values.hashCode()

    override fun equals(other: Any?): Boolean =
        if (other is DefinitionParameters) values == other.values else false

    override fun toString(): String =
        "DefinitionParameters${_values.toList()}"
}
