package content

import androidx.compose.runtime.Composable

/** A decoration around a field's inner text field, which it draws where it wants. */
typealias ComposableContent = @Composable (innerTextField: @Composable () -> Unit) -> Unit
