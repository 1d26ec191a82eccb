package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * A text field with a [Keypad] below it.
 * The software keyboard is suppressed; keypad keys are inserted at the cursor of [state]
 * and [onSubmit] is called when the keypad's submit button is pressed.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextFieldWithKeypad(
	modifier: Modifier = Modifier,
	state: TextFieldState,
	label: String,
	placeholder: String,
	focusRequester: FocusRequester = remember { FocusRequester() },
	decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = TextFieldWithKeypadSingletons.`lambda-1`,
	allowLeadingDot: Boolean = false,
	inputTransformation: InputTransformation? = null,
	outputTransformation: OutputTransformation? = null,
	onSubmit: () -> Unit,
	submitLabel: String,
	enabled: Boolean = true,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(12.dp),
	) {
		// Keep the software keyboard from opening when the field is focused
		CompositionLocalProvider(LocalTextInputService provides NoOpInputService) {
			// The replaced service only covers requests made through LocalTextInputService. This
			// interceptor also holds back platform text input requests, so the keyboard stays
			// closed on either path.
			InterceptPlatformTextInput(remember { PendingInputHandler }) {
				KeypadTextField(
					Modifier.fillMaxWidth().focusRequester(focusRequester),
					state,
					label,
					placeholder,
					decorationBox = decorationBox,
					inputTransformation = inputTransformation,
					outputTransformation = outputTransformation,
				)
			}
		}

		Keypad(
			submitLabel = submitLabel,
			enabled = enabled,
			allowLeadingDot = allowLeadingDot,
			onKeyPressed = {
				state.edit {
					// This replaces any selected range, so typing over selected text substitutes
					// the key for it.
					insertKeyAtCursor(it)
					// Keypad edits go through the field's input transformation as well
					if (inputTransformation != null) {
						// This runs after the insert and inside the same edit. The transformation
						// therefore sees the new key and can revert or change it before the state
						// is committed.
						with(inputTransformation) { transformInput() }
					}
				}
			},
			onBackspace = {
				state.edit {
					// Deleting does not run inputTransformation, unlike inserting.
					deleteCharBeforeCursor()
				}
			},
			onSubmit = onSubmit,
		)
	}
}

/**
 * Deletes the selected text, or the character before the cursor when nothing is selected.
 */
fun TextFieldBuffer.deleteCharBeforeCursor() {
	if (length > 0) {
		// A selection is removed whole. On an empty buffer, or with a collapsed cursor at 0,
		// nothing changes.
		if (!selection.collapsed) {
			delete(selection.min, selection.max)
		} else if (selection.length == 0 && selection.min > 0) {
			// For example, "12.5" with the cursor at 4 deletes range 3..4, leaving "12.".
			delete(selection.min - 1, selection.max)
		}
	}
}

fun TextFieldBuffer.insertKeyAtCursor(key: String) {
	replace(selection.min, selection.max, key)
	// This reads the selection after replace, so the cursor lands at that selection.max as a
	// collapsed cursor.
	placeCursorAfterCharAt(selection.max - 1) // Move cursor after inserted key
}

/**
 * [TextInputService] that ignores every request, so no software keyboard is shown.
 */
val NoOpInputService = TextInputService(
	object : PlatformTextInputService {
		// onEditCommand is never kept, so no edit reaches the field through this service.
		override fun startInput(
			value: TextFieldValue,
			imeOptions: ImeOptions,
			onEditCommand: (List<EditCommand>) -> Unit,
			onImeActionPerformed: (ImeAction) -> Unit
		) {
			// Not using soft keyboard, ignore
		}

		override fun stopInput() {
			// Not using soft keyboard, ignore
		}

		override fun showSoftwareKeyboard() {
			// Not using soft keyboard, ignore
		}

		override fun updateState(
			oldValue: TextFieldValue?,
			newValue: TextFieldValue
		) {
			// Not using soft keyboard, ignore
		}

		override fun hideSoftwareKeyboard() {
			// Not using soft keyboard, ignore
		}
	}
)

/**
 * The field of a keypad form: the label over a filled box holding the text of [state], or
 * [placeholder] while it is empty; [decorationBox] places the inner text field.
 */
@Composable
fun KeypadTextField(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    label: String,
    placeholder: String,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() },
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
) {
    val textStyle = TextStyle(fontSize = 24.sp, color = AppColors.text)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, fontSize = 15.sp, color = AppColors.textSecondary)
        BasicTextField(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.fieldBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            inputTransformation = inputTransformation,
            outputTransformation = outputTransformation,
            textStyle = textStyle,
            cursorBrush = SolidColor(AppColors.primary),
            lineLimits = androidx.compose.foundation.text.input.TextFieldLineLimits.SingleLine,
            decorator = { innerTextField ->
                decorationBox {
                    Box {
                        if (state.text.isEmpty()) {
                            Text(placeholder, style = textStyle.copy(color = AppColors.placeholder))
                        }
                        innerTextField()
                    }
                }
            },
        )
    }
}
