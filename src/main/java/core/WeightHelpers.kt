package core

import app.core.average
import app.core.defaultWeightUnit
import app.core.formatMeasure
import app.core.inKilograms
import app.core.rounded
import app.core.weightOf
import androidx.compose.ui.text.AnnotatedString
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import io.nacular.measured.units.Units
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import app.format.dayMonthFormatter

// Hands on to the app's one measurement model in app.core under the names this package's callers use.

val poundUnit: WeightUnit get() = app.core.poundUnit

fun poundUnit(): WeightUnit = poundUnit

val stoneUnit: WeightUnit get() = app.core.stoneUnit

fun stoneUnit(): WeightUnit = stoneUnit

fun Mass.Companion.defaultWeightUnit(): Mass = defaultWeightUnit

/** A weight of [amount] in [unit]. */
fun weightOf(amount: Number, unit: WeightUnit = Mass.defaultWeightUnit): Weight = amount.weightOf(unit)

/** A weight of [amount] in the default unit. */
fun asWeight(amount: Number): Weight = weightOf(amount)

@JvmName("asWeightOf")
fun Number.asWeight(): Weight = asWeight(this)

fun rawWeight(amount: Number): Weight = weightOf(amount)

fun inPounds(amount: Number): Weight = weightOf(amount, poundUnit)

fun inStone(amount: Number): Weight = weightOf(amount, stoneUnit)

val Number.kg: Weight get() = inKilograms

fun <T : Units> Measure<T>.convertTo(unit: T): Measure<T> = this `as` unit

@JvmName("convertMeasure")
fun <T : Units> convertTo(measure: Measure<T>, unit: T): Measure<T> = measure.convertTo(unit)

fun <T : Units> abs(value: Measure<T>): Measure<T> = io.nacular.measured.units.abs(value)

/** Rounds to [digits] decimals; stones are rounded as pounds. */
fun roundWeight(weight: Weight, digits: Int): Weight = weight.rounded(digits)

/** The mean weight, or null for an empty list; all weights must share one unit. */
fun List<Weight>.averageOf(): Weight? = average()

fun formatWeight(weight: Weight, showUnit: Boolean, precision: Int?, decimalSeparator: String): AnnotatedString =
    weight.formatMeasure(showUnit = showUnit, precision = precision, decimalSeparator = decimalSeparator)

/** A short date such as 5 Mar. */
val LocalDate.Companion.shortFormat: DateTimeFormat<LocalDate>
    get() = LocalDate.Formats.dayMonthFormatter()
