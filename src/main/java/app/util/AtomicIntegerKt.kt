/*
 * Returns the AtomicInteger's current value by calling get().
 */
package app.util

import java.util.concurrent.atomic.AtomicInteger

fun AtomicInteger.currentValue(): Int {
    return get()
}
