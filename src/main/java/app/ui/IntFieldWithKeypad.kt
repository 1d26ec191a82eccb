/*
 * Builds a whole-number text field on top of TextFieldWithKeypad. The field's text state is seeded
 * from value with the cursor at the end. Each text change is parsed and reported through
 * onValueChange. The field asks for focus once when it enters composition, and submitting runs the
 * caller's onSubmit before focus is cleared. The overloads forward to the main function under
 * other argument names: the last one stacks dialogContent above the inner text field, and
 * fieldKeyboardOptions supplies an InputTransformation that only carries keyboard options.
 */
package app.ui

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import content.ComposableContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldBuffer

/**
 * Runs the caller's submit action first and clears focus only after it returns, so a throwing
 * onSubmit leaves focus in place.
 */
private fun submitAndClearFocus(
    onSubmit: () -> Unit,
    focusManager: FocusManager,
) {
    onSubmit()
    focusManager.clearFocus()
}
@Composable
fun IntFieldWithKeypad(
    modifier: Modifier = Modifier,
    value: Int?,
    label: String,
    placeholder: String,
    textStyle: InputTransformation? = null,
    submitLabel: String,
    enabled: Boolean = true,
    onSubmit: () -> Unit,
    innerTextField: ComposableContent = IntFieldLambdaHolder.innerTextFieldLambda,
    onValueChange: (Int?) -> Unit,
) {
    // A null value seeds an empty field; rememberTextFieldState keeps its first text, so later
    // changes to value do not rewrite what is shown.
    val text = value?.toString().orEmpty()

    val textFieldState = rememberTextFieldState(text, TextRange(text.length))

    // Keyed on the text, this restarts on every edit and also runs once on entry, echoing the
    // seeded value back to onValueChange.
    LaunchedEffect(textFieldState.text) {
        // Unparseable input becomes null: "" and "12a" give null, "007" gives 7, and numbers
        // beyond the Int range give null.
        onValueChange(textFieldState.text.toString().toIntOrNull())
    }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The Unit key means focus is requested only on the first composition, not on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    TextFieldWithKeypad(
        modifier = modifier,
        state = textFieldState,
        label = label,
        placeholder = placeholder,
        inputTransformation = textStyle,
        focusRequester = focusRequester,
        decorationBox = innerTextField,
        enabled = enabled,
        onSubmit = {
            submitAndClearFocus(onSubmit, focusManager)
        },
        submitLabel = submitLabel,
    )
}

/**
 * Forwards positionally and leaves innerTextField at its default holder lambda.
 */
@Composable
fun intFieldWithKeypad(
    modifier: Modifier = Modifier,
    value: Int?,
    label: String,
    placeholder: String,
    textStyle: InputTransformation? = null,
    submitLabel: String,
    enabled: Boolean = true,
    onSubmit: () -> Unit,
    onValueChange: (Int?) -> Unit,
) = IntFieldWithKeypad(modifier, value, label, placeholder, textStyle, submitLabel, enabled, onSubmit, onValueChange = onValueChange)

/** Input that changes nothing and asks the keyboard for [keyboardOptions]. */
fun fieldKeyboardOptions(keyboardOptions: KeyboardOptions): InputTransformation =
    object : InputTransformation {
        override val keyboardOptions: KeyboardOptions = keyboardOptions

        override fun TextFieldBuffer.transformInput() {}
    }

/**
 * The whole-number field under the argument names the plan editor passes: [supportingText] labels
 * the submit key and [dialogContent] is shown above the typed number.
 */
@Composable
fun IntFieldWithKeypad(
    value: Int?,
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String,
    inputTransformation: InputTransformation? = null,
    supportingText: String,
    enabled: Boolean = true,
    onSubmit: () -> Unit,
    dialogContent: @Composable () -> Unit = {},
    onValueChange: (Int?) -> Unit,
) = IntFieldWithKeypad(modifier, value, label, placeholder, inputTransformation, supportingText, enabled, onSubmit, { innerTextField ->
    androidx.compose.foundation.layout.Column {
        // dialogContent is drawn first, so it sits above the typed number inside the Column.
        dialogContent()
        innerTextField()
    }
}, onValueChange)
