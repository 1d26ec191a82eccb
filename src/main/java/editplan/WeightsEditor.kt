/*
 * Lays out weight entry as two side-by-side fields, current and target, above an on-screen number
 * keypad whose keys edit keypadHost. The fields read which one is selected from
 * fieldSelectionState and change it through the companion's selectCurrent and selectTarget. Each
 * key press is appended and then filtered inside a single edit. Save hands both weights to onSave,
 * and dismissing clears focus before onClose runs. Callers render the editor by calling the
 * instance through invoke.
 */
package editplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette
import app.ui.NumberKeypad
import designsystem.appendKey
import designsystem.deleteLastChar
import app.ui.withUnitInputFilter as weightInput
import model.Weight
import model.WeightUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class WeightsEditor(
    private val modifier: Modifier,
    private val keypadHost: TextFieldState,
    private val unit: WeightUnit,
    private val inputFormatState: State<*>,
    private val currentTextState: MutableState<Weight?>,
    private val targetTextState: MutableState<Weight?>,
    private val onSave: Function2<Weight, Weight, Unit>,
    private val sheetState: FocusManager,
    private val onClose: Function0<Unit>,
    private val weightHint: AnnotatedString,
    private val currentWeightHost: TextFieldState,
    private val currentWeightFocusRequester: FocusRequester,
    private val fieldSelectionState: MutableState<WeightFieldSelection>,
    private val targetWeightHost: TextFieldState,
    private val targetWeightFocusRequester: FocusRequester
) {

    @Composable
    private fun composeContent() = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The arguments are positional. The boolean is true only while fieldSelectionState
            // marks CURRENT, and a tap calls selectCurrent to move the selection here.
            WeightField(
                Modifier.weight(1f),
                currentWeightHost,
                ColorPalette.currentHighlight,
                Color(0xFFEFF8FF),
                unit.symbol,
                "Current",
                unit,
                weightHint.text,
                getSelectedField(fieldSelectionState) == WeightFieldSelection.CURRENT,
                currentWeightFocusRequester,
                { selectCurrent(fieldSelectionState) },
            )
            // Same shape as the current field, but with the target colours and the TARGET
            // selection.
            WeightField(
                Modifier.weight(1f),
                targetWeightHost,
                ColorPalette.targetHighlight,
                ColorPalette.targetContainer,
                unit.symbol,
                "Target",
                unit,
                weightHint.text,
                getSelectedField(fieldSelectionState) == WeightFieldSelection.TARGET,
                targetWeightFocusRequester,
                { selectTarget(fieldSelectionState) },
            )
        }
        // Both weights must be set and lie between 0.1 and 1000 before saving is possible.
        val currentWeightValid = getCurrentWeight(currentTextState)?.let { it.amount in 0.1..1000.0 } == true
        // A missing weight makes let yield null, and null == true is false, so Save stays
        // disabled. Both range ends are included: current 0.1 with target 1000.0 enables it, while
        // 1000.5 does not.
        val keypadEnabled = currentWeightValid &&
            getTargetWeight(targetTextState)?.let { it.amount in 0.1..1000.0 } == true
        NumberKeypad(
            label = "Save",
            enabled = keypadEnabled,
            allowDecimal = true,
            onKey = { key ->
                keypadHost.edit {
                    appendKey(key)
                    // The filter is rebuilt on every key with the present input format. It runs on
                    // the same buffer after the key has been appended, so it judges the text with
                    // the new key included.
                    with(InputTransformation.weightInput(unit, getInputFormat(inputFormatState))) {
                        transformInput()
                    }
                }
            },
            onBackspace = {
                keypadHost.edit {
                    deleteLastChar()
                }
            },
            onSubmit = {
                if (getCurrentWeight(currentTextState) != null && getTargetWeight(targetTextState) != null) {
                    val currentWeight = getCurrentWeight(currentTextState)!!
                    val targetWeight = getTargetWeight(targetTextState)!!
                    onSave(currentWeight, targetWeight)
                    // Focus is cleared only after onSave. onClose is not called, so saving alone
                    // does not close the editor.
                    sheetState.clearFocus()
                }
            },
            onDismiss = {
                sheetState.clearFocus()
                onClose()
            },
        )
    }

    /**
     * Lets composable code render the editor by calling the instance directly, as editor().
     */
    @Composable
    operator fun invoke() {
        composeContent()
    }

    companion object {
        /**
         * Writes only when the selection differs. CURRENT stays CURRENT with no write, while
         * TARGET or any other value becomes CURRENT.
         */
        fun selectCurrent(fieldSelectionState: MutableState<WeightFieldSelection>) =
            when (getSelectedField(fieldSelectionState)) {
                WeightFieldSelection.CURRENT -> Unit
                else -> setSelectedField(fieldSelectionState, WeightFieldSelection.CURRENT)
            }

        /**
         * Mirrors selectCurrent for the target field.
         */
        fun selectTarget(fieldSelectionState: MutableState<WeightFieldSelection>) =
            when (getSelectedField(fieldSelectionState)) {
                WeightFieldSelection.TARGET -> Unit
                else -> setSelectedField(fieldSelectionState, WeightFieldSelection.TARGET)
            }
    }
}
