/*
 * List, range and number helpers: binary lookup, range mapping and extremes, rounding and decimal
 * formatting, splitting and windowing, interleaving, text wrapping and 4x4 matrix inversion. Each
 * one reads its receiver and returns a new value, and the matrix is copied before it is inverted.
 */
package paging

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.text.AnnotatedString
import kotlin.math.pow
import kotlin.math.roundToInt

// Element found by binary search with the given comparison, or null if none matches
public fun <T> List<T>.findBest(comparison: (T) -> Int): T? {
    // binarySearch returns a negative insertion point on a miss, which getOrNull turns into null;
    // the list must be sorted to fit comparison.
    return getOrNull(binarySearch(comparison = comparison))
}

/**
 * Produces a float in the range [0,1], given a value in a known range
 */
public fun ClosedRange<Double>.fractionIn(value: Double): Double = (value - start) / (endInclusive - start)

/**
 * Produces a float in the range of another given range
 */
public fun Float.remapFloat(from: ClosedRange<Float>, to: ClosedRange<Float>): Float =
    to.start + ((((this - from.start) * (to.endInclusive - to.start)) / (from.endInclusive - from.start)))

public fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)

    val result = (this * factor).roundToInt() / factor

    // -0.0 == 0.0 is true, so -0.04 rounded to 1 place returns 0.0 rather than -0.0.
    return if (result == 0.0) {
        0.0
    } else {
        result
    }
}

public fun Float.roundToFloat(decimals: Int): Float {
    val factor = 10.0f.pow(decimals)

    val result = (this * factor).roundToInt() / factor

    return if (result == 0.0f) {
        0.0f
    } else {
        result
    }
}

public fun Double.formatDecimal(decimalPlaces: Int? = null, decimalSeparator: String): String {
    // With no decimalPlaces, 2.96 rounds to 3 both ways and prints "3", while 2.94 gives 3.0
    // against 2.9 and prints 2.9 using decimalSeparator.
    val rounded = if (decimalPlaces == null && roundToInt().toDouble() == roundTo(1)) {
        roundToInt()
    } else {
        roundTo(if (decimalPlaces == null) {
            1
        } else {
            decimalPlaces
        })
    }

    return rounded.toString().replace(".", decimalSeparator)
}

public fun <T : Comparable<T>> List<T>.minMaxPair(): Pair<T, T>? =
    if (isEmpty()) {
        null
    } else {
        // The isEmpty check comes first, so neither lookup returns null here.
        minOrNull()?.let { min -> maxOrNull()?.let { max -> min to max } }
    }

public fun <T : Comparable<T>> List<T>.closedRangeOf(): ClosedRange<T>? = minMaxPair()?.let { (min, max) -> min..max }

/**
 * Only the first and last elements are transformed, so the list must already be ordered by
 * transform.
 */
public fun <T, R : Comparable<R>> List<T>.closedRangeBy(transform: (T) -> R): ClosedRange<R>? =
    firstOrNull()?.let { first ->
        lastOrNull()?.let { last ->
            transform(first) .. transform(last)
        }
    }

public fun <T> List<T>.splitWhere(whereSeparator: (T, T) -> Boolean): List<List<T>> {
    val result = mutableListOf<MutableList<T>>()
    var current = mutableListOf<T>()

    // A new group starts whenever the last element and the next one meet whereSeparator, so [1, 2,
    // 5, 6] split on gaps over 1 gives [[1, 2], [5, 6]], and an empty list gives an empty list.
    this.forEach { element ->
        if (current.isNotEmpty() && whereSeparator(current.last(), element)) {
            result.add(current)
            current = mutableListOf()
        }
        current.add(element)
    }

    if (current.isNotEmpty()) {
        result.add(current)
    }

    return result
}

public fun String.toText(): AnnotatedString {
    return AnnotatedString(this)
}

public fun <T, R> Iterable<T>.windowedTransform(
    windowSize: Int,
    step: Int = 1,
    transform: (List<T>) -> R
): List<R> {
    // Partial trailing windows are kept, so size 3 and step 2 over a, b, c, d give [a, b, c] and
    // [c, d].
    require(windowSize > 0 && step > 0) {
        if (windowSize != step) {
            "Both size $windowSize and step $step must be greater than zero."
        } else {
            "size $windowSize must be greater than zero."
        }
    }

    // Each window is copied before being handed to transform
    return toList()
        .windowed(windowSize, step, partialWindows = true) { window -> transform(window.toList()) }
        .toList()
}

public fun <T> List<T>.interleave(other: List<T>): List<T> {
    val minSize = minOf(size, other.size)
    // Pairs alternate and the longer list's tail is appended, so [1, 2, 3] with [9] gives 1, 9, 2,
    // 3.
    return (zip(other).flatMap { listOf(it.first, it.second) } +
           drop(minSize) +
           other.drop(minSize))
}

public fun Matrix.inverted(): Matrix { // 4x4 matrix
    // The copy is inverted in place, so the receiver stays unchanged.
    val m = Matrix()
    m.setFrom(this)
    m.invert()
    return m
}
