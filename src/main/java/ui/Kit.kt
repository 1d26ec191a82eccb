package ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import app.core.Height
import app.core.Weight
import app.core.WeightUnit
import app.ui.BmiAlertDialog
import app.ui.CTAButton
import app.ui.Heading
import app.ui.LoadingScreen
import app.ui.WeightFieldWithKeypad
import app.ui.addPaddingValues
import app.ui.extractDigits

// The design kit of app.ui under the names the plan, reminder and buddies screens import.

/** A screen heading: a title over a styled description. */
@Composable
fun headingText(title: String, subtitle: AnnotatedString, modifier: Modifier = Modifier) =
    Heading(modifier, title, subtitle)

/** The screen's main action button; [onClick] may come as the trailing block. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) = CTAButton(text, modifier, enabled, loading, onClick = onClick)

/** The weight field over a field state the caller holds; [isValid] enables the submit key. */
@Composable
fun WeightFieldWithKeypadState(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    onValueChange: (Weight?) -> Unit,
    label: String,
    placeholder: Weight,
    unit: WeightUnit,
    onUnitChange: (WeightUnit) -> Unit,
    buttonText: String,
    isValid: Boolean = true,
    focusRequester: FocusRequester = androidx.compose.runtime.remember { FocusRequester() },
    onNext: () -> Unit,
) = WeightFieldWithKeypad(modifier, state, onValueChange, label, placeholder, unit, onUnitChange, buttonText, isValid, focusRequester, onNext)

/** The digits of [weight] as a weight field shows them, [decimalSeparator] between whole and fraction. */
fun formatWeight(weight: Weight, decimalSeparator: String): String = weight.extractDigits(decimalSeparator)

/** Warns that the goal is under a healthy BMI for [height] and offers the lowest healthy weight. */
@Composable
fun bmiAlertDialog(
    unitMass: WeightUnit,
    height: Height?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onOkay: (weight: Weight) -> Unit,
) = BmiAlertDialog(unitMass, height, modifier, onDismiss, onOkay)

/** The placeholder a list shows while it has nothing to show yet. */
@Composable
fun ListPlaceholder(modifier: Modifier = Modifier) = LoadingScreen(modifier)

/** Both paddings added side by side. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = addPaddingValues(other)
