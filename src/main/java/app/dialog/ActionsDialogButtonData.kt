/*
 * Holds one dialog button's click handler, state flags, style and content, exactly as
 * ActionsDialogBuilder records them.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class ActionsDialogButtonData(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val loading: Boolean,
    val style: ActionStyle,
    val content: @Composable RowScope.() -> Unit,
)
