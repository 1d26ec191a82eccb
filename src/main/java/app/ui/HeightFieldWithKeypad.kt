/*
 * Shows a height entry field with a keypad and a unit button, and reports the parsed Height to the
 * caller. HeightFieldWithKeypad seeds a text state from the current value, keeps input to at most
 * three digits for the inch, feet and centimeter units, and re-parses the text through
 * parseMeasurement on every text or unit change, passing the result to onValueChange. For feet, an
 * output transformation draws the foot and inch marks without storing them in the text. The unit
 * button only calls onUnitChange, so the new unit arrives back as the unit argument.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.insert
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.convertTo
import app.core.defaultLengthUnit
import app.core.formatMeasure
import app.core.inCentimeters
import app.core.inFeet
import app.core.measureOf
import app.core.round
import app.graphics.AppIcons
import app.icons.ChevronDownLight
import app.core.HeightUnit
import app.core.Height
import app.core.toUnit
import app.core.inInches
import paging.DurationFormatter
import org.koin.compose.koinInject

/**
 * The field is driven by its own text state; value and placeholder are read through
 * convertTo(unit), and the caller owns both value and unit.
 */
@Composable
fun HeightFieldWithKeypad(
	modifier: Modifier = Modifier,
	value: Height?,
	onValueChange: (Height?) -> Unit,
	label: String,
	placeholder: Height,
	unit: HeightUnit,
	onUnitChange: (HeightUnit) -> Unit,
	submitLabel: String,
	enabled: Boolean = true,
	onSubmit: () -> Unit,
) {
	val formatter = koinInject<DurationFormatter>()
	// Collected as state so the placeholder and seeded text recompose when the separator changes.
	val decimalSeparator by formatter.decimalSeparator.collectAsState()

	// Only digits are kept, so the seeded text has the same bare-digit form that the input
	// transformations allow; a null value gives an empty string.
	val number = value?.convertTo(unit) ?.formatMeasure(showUnit = false, decimalSeparator = decimalSeparator) ?.text ?.filter(Char::isDigit).orEmpty()
	// The cursor starts after the last digit; the initial text is used only when the state is
	// first created, so later value changes do not overwrite what was typed.
	val state = rememberTextFieldState(number, TextRange(number.length))
	// Runs on first composition and again on each text or unit change, so clearing the field
	// reports null and switching units re-reads the same digits in the new unit.
	LaunchedEffect(state.text, unit) {
		onValueChange(parseMeasurement(state.text.toString(), unit = unit))
	}

	val focusRequester = remember { FocusRequester() }
	val manager = LocalFocusManager.current
	// Keyed on Unit, so focus is requested once when the field enters composition, not on every
	// recomposition.
	LaunchedEffect(Unit) {
		focusRequester.requestFocus()
	}

	val options = when (unit) {
		// Three digits fit one feet digit plus two inch digits; the length limit runs before the
		// digit filter.
		HeightUnit.inches -> InputTransformation.maxLength(3) .withDigitsFilter()
		HeightUnit.feet -> InputTransformation.maxLength(3) .withDigitsFilter()
		HeightUnit.centimeters -> InputTransformation.maxLength(3) .withDigitsFilter()
		else -> null
	}

	val transformation = when (unit) {
		HeightUnit.feet -> object : OutputTransformation {
			override fun TextFieldBuffer.transformOutput() {
				// The second check sees the length after the first insert: "5" shows as "5’ "
				// (length 3, no closing mark), "511" becomes "5’ 11" (length 5) and then "5’ 11”".
				if (length > 0) insert(1, "’ ")
				if (length > 3) insert(length, "”")
			}
		}
		else -> null
	}

	// onSubmit runs before focus is cleared.
	TextFieldWithKeypad(
		modifier = modifier,
		state = state,
		label = label,
		placeholder = placeholder.convertTo(unit).formatMeasure(showUnit = false, decimalSeparator = decimalSeparator).text,
		focusRequester = focusRequester,
		inputTransformation = options,
		outputTransformation = transformation,
		onSubmit = {
			onSubmit()
			manager.clearFocus()
		},
		submitLabel = submitLabel,
		enabled = enabled,
		decorationBox = { innerTextField ->
			Row(
				modifier = Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically
			) {
				innerTextField()
				// Switches to the next height unit
				Button(
					onClick = {
						val nextUnit = when (unit) {
							// Inches and feet switch to each other; every other unit goes to
							// defaultLengthUnit.
							HeightUnit.inches -> HeightUnit.feet
							HeightUnit.feet -> HeightUnit.inches
							else -> HeightUnit.defaultLengthUnit
						}
						onUnitChange(nextUnit)
					},
					modifier = Modifier.height(40.dp),
					shape = RoundedCornerShape(8.dp),
					colors = ButtonDefaults.buttonColors(
						containerColor = Color(0xFFF8FAFB),
						contentColor = ColorPalette.border,
					),
					contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
				) {
					// Shows the unit currently in use, not the one the button will switch to.
					Text(unit.suffix, modifier = Modifier.padding(end = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.Medium)
					Icon(imageVector = AppIcons.ChevronDownLight, contentDescription = "More", modifier = Modifier.size(16.dp))
				}
			}
		},
	)
}

/**
 * Ignores the current text and returns the proposed text with every non-digit removed.
 */
fun InputTransformation.withDigitsFilter() : InputTransformation = byValue { current, proposed ->
	proposed.filter { c -> c.isDigit() }
}

private fun parseMeasurement(text: String, unit: HeightUnit, fixFeetInches: Boolean = false): Height? {
	// Blank text gives null, which the caller receives as no height.
	if (text.isBlank()) return null
	return when (unit) {
		HeightUnit.inches -> text.toIntOrNull()?.measureOf(unit)?.toUnit(unit)
		HeightUnit.feet -> {
			// First digit is feet, up to two following digits are inches
			val feet = text.get(0).digitToInt().inFeet
			// For "511", feet is 5 and inches is 11; for "5", drop(1) is empty, toIntOrNull gives
			// null, and inches falls back to 0.
			val inches = text.drop(1).take(2).toIntOrNull() ?: 0
			// The sum of feet and inches is expressed in the feet unit and passed through
			// round(4).
			feet.plus((if (fixFeetInches && inches > 12) inches / 10 else inches).inInches).toUnit(unit).round(4)
		}
		// Digits are read as whole centimeters; text that does not parse as an Int gives null.
		HeightUnit.centimeters -> text.toIntOrNull()?.inCentimeters()?.toUnit(unit)
		else -> error("Invalid unit")
	}
}

/** The height field under the argument names the height screen passes. */
@Composable
fun heightFieldWithKeypad(
	modifier: Modifier = Modifier,
	weight: Height?,
	onWeightChange: (Height?) -> Unit,
	title: String,
	defaultWeight: Height,
	heightUnit: HeightUnit,
	onUnitChange: (HeightUnit) -> Unit,
	submitButtonText: String,
	heightRateIsValid: Boolean = true,
	onSubmit: () -> Unit,
) = HeightFieldWithKeypad(modifier, weight, onWeightChange, title, defaultWeight, heightUnit, onUnitChange, submitButtonText, heightRateIsValid, onSubmit)
