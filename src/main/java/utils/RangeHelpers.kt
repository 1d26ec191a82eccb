package utils

import paging.closedRangeOf
import paging.remapFloat

// Hand on to the range helpers in paging under this package's names.

/** The value moved from range [from] to the same place in range [to]. */
fun Float.mapRange(from: ClosedRange<Float>, to: ClosedRange<Float>): Float = remapFloat(from, to)

/** From the smallest to the largest value [selector] gives, or null for an empty list. */
fun <T, R : Comparable<R>> List<T>.rangeOf(selector: (T) -> R): ClosedRange<R>? = map(selector).closedRangeOf()
