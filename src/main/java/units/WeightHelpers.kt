package units

import android.icu.text.DecimalFormatSymbols
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Height
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.formatMeasure
import app.core.parseLengthUnit
import app.core.rounded as coreRounded
import io.nacular.measured.units.Length
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import io.nacular.measured.units.Units

// Hand on to the app's one measurement model in app.core under the names this package's callers use.

val pounds: WeightUnit get() = app.core.poundUnit

val stones: WeightUnit get() = app.core.stoneUnit

val kilograms: WeightUnit get() = Mass.kilograms

/** A weight of [amount] in [unit]. */
fun weightOf(amount: Number, unit: WeightUnit = Mass.defaultWeightUnit): Weight = Measure(amount.toDouble(), unit)

fun plainWeight(amount: Number): Weight = weightOf(amount)

fun weightInPounds(amount: Number): Weight = weightOf(amount, pounds)

fun weightInStones(amount: Number): Weight = weightOf(amount, stones)

/** A daily [slope] of the trend line as a weight in [unit]. */
fun weightFromSlope(slope: Float, unit: WeightUnit): Weight = weightOf(slope, unit)

fun Number.toWeight(unit: WeightUnit = Mass.defaultWeightUnit): Weight = weightOf(this, unit)

fun Number.toMeasure(unit: WeightUnit): Weight = weightOf(this, unit)

/** A height of [amount] in [unit]. */
fun heightOf(amount: Number, unit: Length = Length.defaultLengthUnit): Height = Measure(amount.toDouble(), unit)

/** The length unit for a stored unit name ("cm", "ft"), or null. */
fun heightUnitOf(name: String): Length? = name.parseLengthUnit()

/** The default length unit. */
fun defaultUnit(units: Length.Companion): Length = units.defaultLengthUnit

fun <T : Units> Measure<T>.toUnit(unit: T): Measure<T> = this `as` unit

fun <T : Units> convertTo(measure: Measure<T>, unit: T): Measure<T> = measure `as` unit

/** Rounded to [digits] decimals; stones are rounded as pounds. */
fun <T : Units> Measure<T>.rounded(digits: Int): Measure<T> = coreRounded(digits)

fun <T : Units> roundTo(measure: Measure<T>, digits: Int): Measure<T> = measure.rounded(digits)

fun <T : Units> Measure<T>.absolute(): Measure<T> = io.nacular.measured.units.abs(this)

/** How many times [other] goes into [weight]. */
fun ratio(weight: Weight, other: Weight): Double = weight / other

/** The range widened by [amount] at both ends. */
fun ClosedRange<Weight>.expandBy(amount: Weight): ClosedRange<Weight> = (start - amount)..(endInclusive + amount)

/** The weight formatted with [decimalSeparator] as the decimal separator. */
fun Weight.toAnnotatedString(decimalSeparator: String): AnnotatedString = formatMeasure(decimalSeparator = decimalSeparator)

fun Weight.formatMeasure(showUnit: Boolean = true, decimalSeparator: String): AnnotatedString =
    formatMeasure(showUnit = showUnit, decimalSeparator = decimalSeparator)

fun Weight.formatted(
    showUnit: Boolean = true,
    decimalSeparator: String,
    unitSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    showSign: Boolean = false,
): AnnotatedString = formatMeasure(
    showUnit = showUnit,
    decimalSeparator = decimalSeparator,
    fontSize = unitSize,
    fontWeight = fontWeight,
    showSign = showSign,
)

/**
 * [decimals] fixes the digits after the separator (one when only [fixedPrecision] is set); [short]
 * gives stones as pounds. [unitSystem] is the decimal separator under another name; both default to
 * the device's.
 */
fun Weight.formatWeight(
    withUnit: Boolean = true,
    decimals: Int? = null,
    decimalSeparator: String = DecimalFormatSymbols.getInstance().decimalSeparatorString,
    fixedPrecision: Boolean = false,
    short: Boolean = false,
    unitSystem: String = decimalSeparator,
): AnnotatedString = formatMeasure(
    showUnit = withUnit,
    precision = decimals ?: if (fixedPrecision) 1 else null,
    decimalSeparator = unitSystem,
    stoneAsPounds = short,
)

/** Sizes in dp, for Java callers. */
object Dimensions {
    @JvmStatic
    @JvmName("fromInt")
    fun fromInt(value: Int): Dp = value.dp
}

/** Text sizes in sp, for Java callers. */
object TextUnits {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp
}
