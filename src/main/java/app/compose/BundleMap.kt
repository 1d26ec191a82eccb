/*
 * Copies every bundle entry into a string map; null values throw.
 */
package app.compose

import android.os.Bundle

internal fun Bundle.toStringMap(): Map<String, String> = buildMap {
    keySet().forEach { key -> put(key, this@toStringMap[key]!!.toString()) }
}
