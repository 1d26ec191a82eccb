/*
 * Holds three decoration lambdas that each call the given inner text field directly, adding
 * nothing; lambda1 and lambda2 have identical bodies.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object TextFieldSingletons {
    val lambda1: @Composable (@Composable (Modifier) -> Unit) -> Unit = { innerTextField ->
        innerTextField(Modifier)
    }
    val lambda2: @Composable (@Composable (Modifier) -> Unit) -> Unit = { innerTextField ->
        innerTextField(Modifier)
    }
    val lambda3: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }
}
