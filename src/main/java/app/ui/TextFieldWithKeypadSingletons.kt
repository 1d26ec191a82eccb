/*
 * Holds a decoration lambda that draws the inner text field unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable

internal object TextFieldWithKeypadSingletons {
    val `lambda-1`: @Composable (@Composable () -> Unit) -> Unit =
        { innerTextField -> innerTextField() }
}
