/*
 * Shows the goal-weight step: a heading that describes the change from the current weight, a
 * weight entry field with a keypad, and a BMI dialog that appears only on request. Typed input
 * reaches the `weight` state through onValueChange. Each recomposition derives the difference and
 * percentage from `weight` to choose the subtitle and the validity flag. Next runs handleNext,
 * which either opens the dialog or calls onSubmit with a maintaining flag. Accepting the dialog
 * writes its weight back into both the field text and `weight`.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import arrow.core.raise.nullable
import core.Weight
import app.core.Height
import app.core.convertTo
import core.WeightUnit
import core.abs
import org.koin.compose.koinInject
import paging.DurationFormatter
import paging.RegressionMath
import paging.formatDecimal
import app.plan.GoalWeightValidator
import ui.WeightFieldWithKeypadState
import ui.bmiAlertDialog
import ui.formatWeight
import ui.headingText
import units.kilograms
import units.pounds
import units.stones
import units.toAnnotatedString
import units.toUnit
import units.weightInPounds
import units.weightInStones
import units.weightOf
import kotlin.math.abs

@Composable
fun TargetWeightScreen(
    unitMass: WeightUnit,
    onUnitChange: (WeightUnit) -> Unit,
    currentWeight: Weight,
    startWeight: Weight?,
    height: Height?,
    onSubmit: (goal: Weight, isMaintaining: Boolean) -> Unit
) {
    val durationFormatter = koinInject<DurationFormatter>()
    val analytics = koinInject<Analytics>()
    // Collected as state, so a separator change recomposes the screen and rebuilds initialText.
    val decimalSeparator by durationFormatter.decimalSeparator.collectAsState()
    // Empty when there is no start weight. Unit and decimalSeparator also change this text, so switching
    // either resets the field to the formatted start weight and drops what was typed.
    val initialText = startWeight?.toUnit(unitMass)?.let { formatWeight(it, decimalSeparator) } ?: ""
    // The field state is recreated whenever the initial text changes
    val textFieldState = key(initialText) {
        rememberTextFieldState(initialText, TextRange(initialText.length))
    }
    // Keyed only on startWeight, so recreating the text field for a unit or separator change
    // leaves the last parsed weight in place.
    var weight by remember(startWeight) { mutableStateOf(startWeight) }
    // Signed difference between the goal and the current weight
    val diff = nullable { -(currentWeight.bind().convertTo(unitMass) - weight.bind().convertTo(unitMass)) }
    // Example: current 80 kg and goal 72 kg give a diff of -8 kg, so the result is -8 / 80 * 100 =
    // -10. It is null when no goal has been parsed.
    val percentWeightDiff = nullable { diff.bind().valueIn(unitMass) / currentWeight.bind().valueIn(unitMass) * 100 }
    // A null percentage falls to "gain", and zero counts as "lose". The maintain wording below
    // covers the near-zero case.
    val action = if (percentWeightDiff == null || percentWeightDiff > 0.0) "gain" else "lose"
    // The sign is dropped because the action word carries the direction, so -10 becomes "10%". A
    // missing value shows "0%".
    val percentText = (nullable { abs(percentWeightDiff.bind()).formatDecimal(decimalSeparator = decimalSeparator) } ?: "0") + "%"
    var showBmiDialog by remember { mutableStateOf(false) }

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.log(AnalyticsEvent.TargetWeightViewed)
    }
    val focusRequester = remember { FocusRequester() }

    // The local copy snapshots the delegated state so the null checks smart-cast.
    val handleNext = {
        @Suppress("NAME_SHADOWING")
        val weight = weight
        // A goal flagged by the validator is confirmed through the BMI dialog first
        if (weight != null
            && GoalWeightValidator.isValidGoal(
                weight,
                height,
            )
        ) {
            // If the validator returns true, height must be non-null, because `height!!` throws
            // otherwise.
            val bmi = RegressionMath.bodyMassIndex(
                weight,
                height!!
            )
            analytics.log(AnalyticsEvent.BmiCalculated(bmi))
            showBmiDialog = true
        } else if (weight != null) {
            analytics.log(AnalyticsEvent.GoalRejected(weight))
            // A goal within 0.05 kg of the current weight is submitted as maintaining, with the
            // difference measured in kilograms whatever unit is displayed.
            onSubmit(weight, diff != null && abs(diff).valueIn(WeightUnit.kilograms) < 0.05)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.weight(1f))
            // Goals outside -75% to +100% of the current weight get the generic subtitle. For
            // example, a current weight of 80 kg and a goal of 10 kg give -87.5%.
            val isInRange = percentWeightDiff?.let { it in -75.0..100.0 } ?: false
            // This uses the same 0.05 kg threshold as handleNext, so the subtitle matches the
            // maintaining flag that gets submitted.
            val description = if (isInRange && diff != null && abs(diff).valueIn(WeightUnit.kilograms) < 0.05) {
                buildAnnotatedString {
                    append("You want to ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("maintain")
                    }
                    append(" your current weight")
                }
            } else if (isInRange) {
                buildAnnotatedString {
                    append("You want to $action ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The difference is shown in the selected unit. A zero weight in that unit
                        // stands in when the difference is null.
                        append(
                            nullable { abs(diff.bind()).convertTo(unitMass).toAnnotatedString(decimalSeparator = decimalSeparator) }
                                ?: weightOf(0, unitMass).toAnnotatedString(decimalSeparator = decimalSeparator)
                        )
                    }
                    append(".\nThat's ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(percentText)
                    }
                    append(" of your body weight.")
                }
            } else {
                buildAnnotatedString {
                    append("Final body weight you want to reach eventually")
                }
            }
            headingText(
                title = "Target weight",
                subtitle = description,
            )
            Spacer(Modifier.weight(1f))
            // For stones, the sample is 11 st 5 lb, converted to the selected unit.
            val placeholder = when (unitMass) {
                pounds -> weightOf(170.0, unitMass)
                stones -> (weightInStones(11) + weightInPounds(5)).toUnit(unitMass)
                else -> weightOf(70.0, unitMass)
            }
            // The bounds follow the weight's own unit rather than unitMass. The stone range is the
            // pound range divided by 14, and a missing weight counts as invalid.
            val isValid = weight?.let {
                when (it.unit) {
                    pounds -> it.amount in 50.0..600.0
                    stones -> it.amount in (50.0 / 14)..(600.0 / 14)
                    else -> it.amount in 30.0..300.0
                }
            } ?: false
            WeightFieldWithKeypadState(
                modifier = Modifier.fillMaxWidth(),
                state = textFieldState,
                onValueChange = { weight = it },
                label = "Target weight",
                placeholder = placeholder,
                unit = unitMass,
                onUnitChange = {
                    analytics.log(AnalyticsEvent.UnitChanged(it))
                    onUnitChange(it)
                },
                buttonText = "Next",
                isValid = isValid,
                focusRequester = focusRequester,
                onNext = {
                    handleNext()
                },
            )
        }
    }

    if (showBmiDialog) {
        // onOkay formats the chosen weight into the field before storing it, so the text and
        // `weight` agree. Both dismissal paths return focus to the field.
        bmiAlertDialog(
            unitMass,
            height,
            onDismiss = {
                showBmiDialog = false
                focusRequester.requestFocus()
            },
            onOkay = {
                textFieldState.setTextAndPlaceCursorAtEnd(formatWeight(it.toUnit(unitMass), decimalSeparator))
                weight = it
                showBmiDialog = false
                focusRequester.requestFocus()
            },
        )
    }
}
