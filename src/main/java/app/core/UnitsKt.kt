/*
 * Creates, converts and formats length and mass measures: helpers build measures from numbers and
 * unit codes, and formatMeasure renders one as styled text with foot-and-inch or stone-and-pound
 * layouts and a caller-given decimal separator. Stones rely on the custom pound unit for rounding
 * and conversion.
 */
package app.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import paging.roundTo
import io.nacular.measured.units.Length
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import io.nacular.measured.units.Units
import io.nacular.measured.units.abs
import io.nacular.measured.units.times
import kotlin.math.roundToInt

fun Number.measureOf(unit: Length = Length.defaultLengthUnit): Measure<Length> {
    return Measure(toDouble(), unit)
}
/**
 * Codes other than "cm" and "ft" give null, including "in", although inches exist as a unit.
 */
fun String.parseLengthUnit(): Length? = when (this) {
    "cm" -> Length.centimeters
    "ft" -> Length.feet
    else -> null
}
fun Number.weightOf(unit: Mass = Mass.defaultWeightUnit): Measure<Mass> {
    return Measure(toDouble(), unit)
}
fun String.parseWeightUnit(): Mass? = when (this) {
    "kg" -> Mass.kilograms
    "lb" -> poundUnit
    "st" -> stoneUnit
    else -> null
}
/**
 * Adds the raw amounts and attaches the first element's units, so an empty list throws
 * NoSuchElementException.
 */
fun <T : Units> List<Measure<T>>.sum(): Measure<T> = map { it.amount }.sum() * first().units
/**
 * Checks for empty first, so an empty list gives null instead of the exception from sum.
 */
fun <T : Units> List<Measure<T>>.average(): Measure<T>? = if (isEmpty()) null else sum() / size.toDouble()
fun <T : Units> Measure<T>.convertTo(unit: T): Measure<T> = this `as` unit
fun <T : Units> Measure<T>.formatMeasure(
    showUnit: Boolean = true,
    precision: Int? = null,
    decimalSeparator: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    showSign : Boolean = false,
    stoneAsPounds : Boolean = false
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val unit = units
    val value = amount
    val symbol = unit.suffix
    // The recursion passes stoneAsPounds as false, so the pound measure goes through the generic
    // path.
    if (stoneAsPounds && units == stoneUnit) {
        return value.inStoneUnits.convertTo(poundUnit).formatMeasure(
            showUnit,
            precision,
            decimalSeparator,
            fontSize,
            fontWeight,
            showSign,
            false
        )
    }
    val text: String
    if (unit is Length) {
        if (unit == Length.feet) {
            var feet = value.toInt()
            // Whole feet come from truncation and the rest becomes inches: 5.95 ft gives 5 and
            // 11.4, rounded to 11, shown as "5’ 11”". showUnit, precision and showSign are ignored
            // here.
            var inches = ((value - feet) * 12).roundToInt()
            // Rounding can reach a full foot; it is carried into the foot count.
            if (inches == 12 || inches == -12) {
                feet += inches / 12
                inches = 0
            }
            builder.append(if (inches == 0) "$feet’" else "$feet’ $inches”")
            return builder.toAnnotatedString()
        }
        text = when (unit) {
            Length.centimeters -> value.roundToInt().toString()
            Length.inches -> "${value.roundToInt()}”"
            else -> value.toString()
        }
    } else {
        // Stones are shown as whole stones followed by the remaining pounds
        if (unit is Mass && unit == stoneUnit) {
            var stone = value.toInt()
            // The fraction of a stone becomes pounds at 14 per stone, so 10.5 st gives 10 and 7
            // lb; rounding uses precision, or 1 when it is null.
            var pounds = ((value - stone) * 14).roundTo(precision ?: 1).inPounds
            // A rounded pound part that reaches a full 14 lb, positive or negative, is carried
            // into the stone count.
            if (pounds >= 14.0.inPounds) {
                stone++
                pounds = 0.0.inPounds
            } else if (pounds <= (-14.0).inPounds) {
                stone--
                pounds = 0.0.inPounds
            }
            if (pounds == 0.0.inPounds) {
                builder.append(stone.toString())
                builder.withStyle(SpanStyle(fontSize = fontSize, fontWeight = fontWeight)) {
                    append("\u00A0st")
                }
                return builder.toAnnotatedString()
            } else {
                // With zero whole stones the pounds keep their sign, so -0.5 st reads "-7 lb";
                // otherwise the pounds are made absolute so the minus appears once, on the stones.
                if (stone != 0) {
                    builder.append(stone.toString())
                    builder.withStyle(SpanStyle(fontSize = fontSize, fontWeight = fontWeight)) {
                        append("\u00A0st")
                    }
                    builder.append(" ")
                }
                builder.append(
                    (if (stone != 0) abs(pounds) else pounds).formatMeasure(
                        showUnit = false,
                        precision = precision,
                        decimalSeparator = decimalSeparator
                    ).toString()
                )
                builder.withStyle(SpanStyle(fontSize = fontSize, fontWeight = fontWeight)) {
                    append("\u00A0lb")
                }
                return builder.toAnnotatedString()
            }
        }
        // The whole-number path is taken with precision 0, or without precision when rounding to
        // an integer matches rounding with precision 1: 70.0 kg prints "70 kg".
        text = if (precision == null && value.roundToInt().toDouble() == value.roundTo(1)
            || precision != null && precision == 0
        ) {
            value.roundToInt().also {
                if (showSign) {
                    if (it > 0) {
                        builder.append("+")
                    } else {
                        // Negative numbers carry their own minus sign from toString; only
                        // positives get "+" and zero gets "±".
                        if (it == 0) builder.append("±")
                    }
                }
            }.toString()
        } else {
            value.roundTo(precision ?: 1).also {
                if (showSign) {
                    if (it > 0) {
                        builder.append("+")
                    } else if (it == 0.0) {
                        builder.append("±")
                    }
                }
            }.toString()
        }.replace(".", decimalSeparator)
    }

    builder.append(text)
    if (showUnit) {
        builder.withStyle(SpanStyle(fontSize = fontSize, fontWeight = fontWeight)) {
            append(" $symbol")
        }
    }
    return builder.toAnnotatedString()
}

val Mass.Companion.defaultWeightUnit: Mass get() = kilograms

fun Mass.Companion.defaultWeightUnit(): Mass = defaultWeightUnit

val Length.Companion.defaultLengthUnit: Length get() = centimeters
val Number.inFeet: Measure<Length> get() = measureOf(Length.feet)

val Number.inInches: Measure<Length> get() = measureOf(Length.inches)

val Number.inKilograms: Measure<Mass>
    get() = weightOf(Mass.kilograms)

val Number.inPounds: Measure<Mass> get() = weightOf(poundUnit)

val Number.inStoneUnits: Measure<Mass>
    get() = weightOf(stoneUnit)

val poundUnit: Mass = Mass("lb", 0.45359237)

val stoneUnit: Mass = Mass("st", 6.35029318)

/**
 * Stone measures become pounds; every other unit is returned as it is.
 */
fun Measure<Mass>.normalizeWeight(): Measure<Mass> {
    return when (units) {
        stoneUnit -> convertTo(poundUnit)
        else -> this
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Units> Measure<T>.rounded(digits: Int): Measure<T> {
    return when (units) {
        stoneUnit -> {
            // A stone measure is rounded in pounds and converted back, so digits counts pound
            // decimals, not stone decimals.
            val roundedPounds = amount.inStoneUnits.convertTo(poundUnit).rounded(digits)
            roundedPounds.convertTo(stoneUnit) as Measure<T>
        }

        else -> amount.roundTo(digits) * units
    }
}

fun <T : Units> ClosedRange<Measure<T>>.clampMinSize(minSize: Measure<T>): ClosedRange<Measure<T>> {
    // A range narrower than minSize is widened around its midpoint: 10..12 cm with a 5 cm minimum
    // gives 8.5..13.5 cm. Ranges that are wide enough come back unchanged.
    return if (endInclusive - start < minSize) {
        val middle = (start + endInclusive) / 2
        val min = middle - minSize / 2
        val max = middle + minSize / 2
        min.convertTo(start.units)..max.convertTo(endInclusive.units)
    } else {
        this
    }
}

/**
 * The unit's code as the API and the stored settings write it ("kg", "lb", "st", "cm", "ft"):
 * the reverse of parseWeightUnit and parseLengthUnit. Callers use three names for it.
 */
val Units.code: String get() = suffix

fun Units.toApiUnit(): String = code

fun Units.apiValue(): String = code
