package app.ui

import androidx.compose.runtime.Composable

/**
 * Decoration box that shows the inner text field as it is.
 */
object IntFieldLambdaHolder {
    /**
     * Mutable, so callers can swap in a decoration; the default adds none.
     */
    var innerTextFieldLambda: @Composable (@Composable () -> Unit) -> Unit =
        { innerTextField -> innerTextField() }
}
