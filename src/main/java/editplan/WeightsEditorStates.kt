package editplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import model.Weight

// The state reads and writes WeightsEditor makes on the states its sheet hands it.

/** The field the keypad currently edits. */
internal fun getSelectedField(state: MutableState<WeightFieldSelection>): WeightFieldSelection = state.value

/** Moves the keypad to [field]. */
internal fun setSelectedField(state: MutableState<WeightFieldSelection>, field: WeightFieldSelection) {
    state.value = field
}

/** The current weight typed so far, null while it does not parse. */
internal fun getCurrentWeight(state: MutableState<Weight?>): Weight? = state.value

/** The target weight typed so far, null while it does not parse. */
internal fun getTargetWeight(state: MutableState<Weight?>): Weight? = state.value

/** The input format (the decimal separator) the weight input is checked against. */
internal fun getInputFormat(state: State<*>): String = state.value as String
