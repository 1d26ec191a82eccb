package app.common

import app.core.Weight
import app.core.defaultWeightUnit
import io.nacular.measured.units.Mass
import paging.findBest
import paging.roundToFloat
import paging.mapBounds as pagingMapBounds

// Hand on to the app's locale service, weights and range helpers under this package's names.

/** The app's locale service: separators, units, first day of the week, date formats. */
typealias LocaleSettings = paging.DurationFormatter

/** The element found by binary search with [comparison], or null if none matches. */
fun <T> List<T>.binaryFind(comparison: (T) -> Int): T? = findBest(comparison)

fun <T : Comparable<T>, R : Comparable<R>> ClosedRange<T>.mapBounds(transform: (T) -> R): ClosedRange<R> = pagingMapBounds(transform)

fun Float.roundTo(decimals: Int): Float = roundToFloat(decimals)

/** A weight of [amount] in the default unit. */
fun weightOf(amount: Number): Weight = app.core.weightOf(amount, Mass.defaultWeightUnit)
