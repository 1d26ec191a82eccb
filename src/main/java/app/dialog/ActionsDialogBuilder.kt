/*
 * Records each ActionsBuilder call as a data entry, which ActionsDialog reads after applying the
 * actions block.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ActionsDialogBuilder : ActionsBuilder {
    /**
     * Entries keep their call order, and ActionsDialog renders them top to bottom.
     */
    val buttons: MutableList<ActionsDialogButtonData> = mutableListOf()

    override fun button(
        onClick: () -> Unit,
        enabled: Boolean,
        loading: Boolean,
        style: ActionStyle,
        content: @Composable (RowScope.() -> Unit),
    ) {
        buttons.add(
            ActionsDialogButtonData(
                onClick = onClick,
                enabled = enabled,
                loading = loading,
                style = style,
                content = content,
            ),
        )
    }
}
