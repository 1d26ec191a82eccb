package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Only button is abstract; default and destructive fix the style and fill in enabled = true,
 * loading = false.
 */
interface ActionsBuilder {

    /**
     * Adds a button with the default style to the dialog with given [content].
     *
     * @param onClick Will be called when the user clicks the button
     * @param enabled Controls the enabled state of the button.
     * @param loading Controls the loading state of the button.
     * @param content Content of the button to display, placed in a [RowScope].
     */
    fun default(
        onClick: () -> Unit,
        enabled: Boolean = true,
        loading: Boolean = false,
        content: @Composable RowScope.() -> Unit,
    ) = button(
        onClick = onClick,
        enabled = enabled,
        loading = loading,
        style = ActionStyle.Default,
        content = content,
    )

    /**
     * Adds a button with the destructive style to the dialog with given [content].
     *
     * @param onClick Will be called when the user clicks the button
     * @param enabled Controls the enabled state of the button.
     * @param loading Controls the loading state of the button.
     * @param content Content of the button to display, placed in a [RowScope].
     */
    fun destructive(
        onClick: () -> Unit,
        enabled: Boolean = true,
        loading: Boolean = false,
        content: @Composable RowScope.() -> Unit,
    ) = button(
        onClick = onClick,
        enabled = enabled,
        loading = loading,
        style = ActionStyle.Destructive,
        content = content,
    )

    /**
     * Adds the dialog's main choice, a button with the default style; the callers name the
     * action onClick or onTap and the content text or label.
     */
    fun primary(
        onClick: () -> Unit = {},
        enabled: Boolean = true,
        loading: Boolean = false,
        onTap: () -> Unit = onClick,
        label: @Composable RowScope.() -> Unit = {},
        text: @Composable RowScope.() -> Unit = label,
    ) = button(
        onClick = onTap,
        enabled = enabled,
        loading = loading,
        style = ActionStyle.Default,
        content = text,
    )

    /** A default-style button under the names onTap and label. */
    fun button(
        onTap: () -> Unit,
        enabled: Boolean = true,
        loading: Boolean = false,
        label: @Composable RowScope.() -> Unit,
    ) = button(
        onClick = onTap,
        enabled = enabled,
        loading = loading,
        style = ActionStyle.Default,
        content = label,
    )

    /**
     * Every button reaches implementers through this method, with the style always passed
     * explicitly.
     */
    fun button(
        onClick: () -> Unit,
        enabled: Boolean = true,
        loading: Boolean = false,
        style: ActionStyle = ActionStyle.Default,
        content: @Composable RowScope.() -> Unit,
    )
}
