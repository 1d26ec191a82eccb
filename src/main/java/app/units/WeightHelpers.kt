package app.units

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import app.core.formatMeasure
import io.nacular.measured.units.Measure
import io.nacular.measured.units.Units
import app.core.rounded as coreRounded
import app.core.toWeight as coreToWeight

// Hand on to the app's one measurement model in app.core under the names this package's callers use.

/** This number as a weight in the default unit. */
fun Number.toWeight(): Weight = coreToWeight()

fun <T : Units> Measure<T>.inUnit(unit: T): Measure<T> = this `as` unit

/** Rounded to [digits] decimals; stones are rounded as pounds. */
fun <T : Units> Measure<T>.rounded(digits: Int): Measure<T> = coreRounded(digits)

/** The weight formatted with [decimalSeparator] as the decimal separator and the unit in [unitFontSize]. */
fun Weight.toAnnotatedString(decimalSeparator: String, unitFontSize: TextUnit = TextUnit.Unspecified): AnnotatedString =
    formatMeasure(decimalSeparator = decimalSeparator, fontSize = unitFontSize)
