/*
 * Provides a weight entry field whose text holds only digits and a decimal separator, and reparses
 * that text into a Weight whenever the text or the unit changes. The value-based overload derives
 * that text from a Weight, keeps a TextFieldState keyed on it, and delegates to the state-based
 * overload. An InputTransformation limits what each unit accepts. For stones, an
 * OutputTransformation adds "st" and "lb" markers to the display, and parseWeight runs that same
 * transformation to split stones from pounds, so the filter, the display and the parser must agree
 * on digit layout.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.insert
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Weight
import app.core.WeightUnit
import app.core.convertTo
import app.core.defaultWeightUnit
import app.core.formatMeasure
import app.core.inPounds
import app.core.poundUnit
import app.core.stoneUnit
import app.core.weightOf
import app.icons.AppIcons
import app.icons.ChevronDownLightIcon
import org.koin.compose.koinInject
import paging.DurationFormatter

@Composable
fun WeightFieldWithKeypad(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    onValueChange: (Weight?) -> Unit,
    label: String,
    placeholder: Weight,
    unit: WeightUnit,
    onUnitChange: (WeightUnit) -> Unit,
    submitLabel: String,
    showKeypad: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onSubmit: () -> Unit,
) {
    // The separator comes from the injected formatter as a flow; the input filter and the stone
    // layout use only its first character.
    val digitsText by koinInject<DurationFormatter>().decimalSeparator.collectAsState()
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so focus is requested once when the field enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Reruns on every text or unit change, so switching units reinterprets the same digits in the
    // new unit; blank or unparsable text reports null.
    LaunchedEffect(state.text, unit) {
        onValueChange(parseWeight(state.text.toString(), unit, digitsText))
    }
    TextFieldWithKeypad(
        modifier,
        state,
        label,
        placeholder.convertTo(unit).formatMeasure(false, 1, digitsText).text,
        focusRequester,
        { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                innerTextField()
                Button(
                    onClick = { // Cycle through units on click
                        when (unit) {
                            // Each click moves to the next unit in a fixed cycle: the default
                            // unit, then pounds, then stones, then back to the default.
                            WeightUnit.defaultWeightUnit -> onUnitChange(poundUnit)
                            poundUnit -> onUnitChange(stoneUnit)
                            stoneUnit -> onUnitChange(WeightUnit.defaultWeightUnit)
                        }
                    },
                    modifier = Modifier.height(40.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF8FAFB), contentColor = ColorPalette.border),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                ) {
                    Text(unit.suffix, modifier = Modifier.padding(end = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.Medium)
                    Icon(AppIcons.ChevronDownLightIcon, "More", modifier = Modifier.size(16.dp))
                }
            }
        },
        true,
        InputTransformation.withUnitInputFilter(unit, digitsText),
        unitOutputTransformation(unit),
        { invokeOnSubmit(onSubmit, focusManager) },
        submitLabel,
        showKeypad,
    )
}

@Composable
fun WeightFieldWithKeypad(
    modifier: Modifier = Modifier,
    value: Weight?,
    onValueChange: (Weight?) -> Unit,
    label: String,
    placeholder: Weight,
    unit: WeightUnit,
    onUnitChange: (WeightUnit) -> Unit,
    submitLabel: String,
    showKeypad: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onSubmit: () -> Unit,
) {
    val digitsText by koinInject<DurationFormatter>().decimalSeparator.collectAsState()
    // A null value gives empty text; otherwise the converted weight is reduced to digits and
    // separator, so the text passes the input filter.
    val text = value?.convertTo(unit)?.extractDigits(digitsText) ?: ""
    // Whenever the derived text changes, key discards the current state and builds a new one with
    // the cursor at the end.
    val state = key(text) { rememberTextFieldState(text, TextRange(text.length)) }
    WeightFieldWithKeypad(modifier, state, onValueChange, label, placeholder, unit, onUnitChange, submitLabel, showKeypad, focusRequester, onSubmit)
}

/**
 * onSubmit runs before focus is cleared.
 */
private fun invokeOnSubmit(onSubmit: () -> Unit, focusRequester: FocusManager) {
    onSubmit()
    focusRequester.clearFocus()
}

// Keeps only the digits and the decimal separator of the formatted weight
fun Weight.extractDigits(decimalSeparator: String): String {
    val text = formatMeasure(false, decimalSeparator = decimalSeparator).text
    // Only the separator's first character is kept, so a formatted "72.5 kg" with separator "."
    // becomes "72.5".
    return text.filterTo(StringBuilder()) { it.isDigit() || it == decimalSeparator[0] }.toString()
}

/**
 * Applies an OutputTransformation outside any text field by editing a throwaway state; the return
 * inside edit leaves the function with the transformed text, so error is never reached.
 */
fun String.applyOutputTransformation(outputTransformation: OutputTransformation): String {
    val state = TextFieldState(this)
    state.edit {
        with(outputTransformation) { transformOutput() }
        return asCharSequence().toString()
    }
    error("unreachable")
}

fun InputTransformation.withUnitInputFilter(unit: WeightUnit, decimalSeparator: String): InputTransformation =
    byValue { old, new -> filterUnitInput(decimalSeparator, unit, old, new) }

/**
 * Any rejected edit returns oldValue, so the field keeps its previous text rather than a partial
 * one.
 */
private fun filterUnitInput(digitsText: String, unit: WeightUnit, oldValue: CharSequence, newValue: CharSequence): CharSequence {
    val decimalSep = digitsText[0]
    // A single character that is neither a digit nor the separator rejects the whole edit,
    // including pastes.
    newValue.forEach { if (!it.isDigit() && it != decimalSep) return oldValue }
    if (newValue.count { it == decimalSep } > 1) return oldValue
    when (unit) {
        WeightUnit.defaultWeightUnit, poundUnit -> {
            val segments = newValue.split(decimalSep)
            // Default unit and pounds allow at most three whole digits and one decimal digit:
            // "123.4" is kept, while "1234" and "12.34" are rejected.
            if (segments[0].length > 3 || segments.size > 1 && segments[1].length > 1) return oldValue
        }
        stoneUnit -> {
            val segments = newValue.split(decimalSep)
            val stones = segments.getOrNull(1)
            // For stones the whole part holds stones and pounds together: a leading 5 to 9 means
            // one stone digit plus up to two pound digits, and a leading 0 to 4 means two stone
            // digits plus two pound digits, so "1210" is 12 st 10 lb. Empty text skips both
            // checks.
            when (newValue.getOrNull(0)?.digitToIntOrNull()) {
                in 5..9 -> if (segments[0].length > 3) return oldValue
                in 0..4 -> if (segments[0].length > 4) return oldValue
            }
            if (stones != null && stones.length > 1) return oldValue
        }
    }
    return newValue
}

fun parseWeight(text: String, unit: WeightUnit, decimalSeparator: String): Weight? {
    // Blank text means no weight rather than zero.
    if (text.isBlank()) return null
    return when (unit) {
        stoneUnit -> {
            // The stone text is laid out with the same transformation the field displays, so
            // "1210" becomes "12 st 10 lb" before it is split. trim also strips the no-break
            // spaces that were inserted.
            val tr = text.applyOutputTransformation(unitOutputTransformation(unit))
            val stString = tr.substringBefore("st").trim()
            val lbString = if ("st" in tr) tr.substringAfter("st").substringBefore("lb").trim() else null

            val stones = stString.toDoubleOrNull()?.weightOf(stoneUnit)
            // Missing or unparsable pounds count as zero; unparsable stones make the whole result
            // null.
            val pounds = lbString?.toDoubleOrNull()?.weightOf(poundUnit) ?: 0.inPounds

            (stones?.plus(pounds))?.convertTo(stoneUnit)
        }
        else -> (if (decimalSeparator != ".") text.replace(decimalSeparator, ".") else text).toDoubleOrNull()?.weightOf(unit)
    }
}

/**
 * Wraps unitTransform so the field display and parseWeight share one layout rule.
 */
fun unitOutputTransformation(unit: WeightUnit): OutputTransformation = OutputTransformation { unit.unitTransform(this) }

// Shows stone values as "<st> st <lb> lb"; a leading digit of 5 or more is a single-digit stone value
private fun WeightUnit.unitTransform(buffer: TextFieldBuffer) {
    // Other units and empty text are displayed exactly as typed.
    if (this != stoneUnit || buffer.length <= 0) return
    fun displayStones(index: Int) {
        buffer.insert(index, "\u00a0st ")
        buffer.placeCursorAtEnd()
    }
    // A first character that is not a digit leaves the display unchanged.
    val int = buffer.charAt(0).digitToIntOrNull() ?: return
    val singleDigitStones = int >= 5
    if (singleDigitStones) {
        displayStones(1)
    } else if (buffer.originalText.length > 0) {
        // For a leading 0 to 4, the stone marker follows at most two characters: "1" shows as "1
        // st " and "12" as "12 st ".
        displayStones(buffer.originalText.length.coerceAtMost(2))
    }
    // The pound suffix appears only once pound digits exist, which is from three characters for
    // two-digit stones and two for one digit. For example, "75" shows as "7 st 5 lb".
    if (buffer.originalText.length >= (if (!singleDigitStones) 3 else 2)) {
        buffer.insert(buffer.length, "\u00a0lb")
    }
}
