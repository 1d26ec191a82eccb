/*
 * Shows a cancellable dialog drawn as a white rounded card. An error-colored header holds the
 * title and the optional message, and the action buttons are stacked below it. The actions block
 * runs against a fresh ActionsDialogBuilder, and each recorded button becomes one full-width
 * LoadingButton, in the order it was added. The second overload only renames its arguments and
 * never passes a message.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.BorderEdge
import app.ui.ColorPalette
import app.ui.LoadingButton
import app.ui.border

/**
 * A dialog with an error-colored title bar and a list of action buttons.
 *
 * The title bar uses [ColorPalette.error] as background. Each action button is separated
 * by a 1dp border line at its top.
 *
 * @param onDismissRequest Called when the user tries to dismiss the dialog.
 * @param title The dialog title, shown in the error-colored bar.
 * @param message An optional message shown in the error-colored bar.
 * @param modifier Modifier to be applied to the dialog.
 * @param actions Build callback to configure the action buttons via [ActionsDialogBuilder].
 */
@Composable
fun ActionsDialog(
    onDismissRequest: () -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    message: (@Composable ColumnScope.() -> Unit)? = null,
    modifier: Modifier = Modifier,
    actions: ActionsDialogBuilder.() -> Unit,
) {
    // The builder is created again on every composition, so the button list is rebuilt from the
    // actions block each time and never grows across recompositions.
    val actionsBuilder: ActionsDialogBuilder = ActionsDialogBuilder().apply(actions)

    // Copies the ambient text style, so inherited settings such as the font family survive and
    // only the size, weight and line height change.
    val titleStyle: TextStyle = LocalTextStyle.current.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 28.sp,
    )

    // Dimmer and smaller than the title, so the message reads as secondary text inside the same
    // header.
    val messageStyle: TextStyle = LocalTextStyle.current.copy(
        color = Color(0xFFAEAEB2),
        fontSize = 13.sp,
    )

    CancellableDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        // Build the list of buttons as individual action rows separated by borders
        Column(
            modifier = Modifier.background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the top corners are rounded, matching the card's 12dp radius, so the header's
            // square bottom meets the first button's top border. With no buttons, the header is
            // the only thing drawn in the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = ColorPalette.error,
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                        ),
                    )
                    .padding(
                        horizontal = 24.dp,
                        vertical = 18.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each provider scopes its style to one slot, so the title and message styles
                // never leak into each other or into the buttons.
                CompositionLocalProvider(LocalTextStyle provides titleStyle) {
                    title()
                }

                CompositionLocalProvider(LocalTextStyle provides messageStyle) {
                    // message is a ColumnScope extension, so it is invoked with the header column
                    // as its receiver. When it is null nothing is emitted, and the 4dp spacing is
                    // never added.
                    message?.invoke(this@Column)
                }
            }
            // index is used only to find the last button, which gets the rounded bottom corners. A
            // single button is both first and last, so it gets them too.
            actionsBuilder.buttons.forEachIndexed { index, button ->
                val contentColor: Color = when (button.style) {
                    // Destructive actions use the selection color; default actions use the info
                    // color.
                    ActionStyle.Destructive -> ColorPalette.selection
                    ActionStyle.Default -> ColorPalette.info
                }

                // A button that is loading or disabled gets disabled-colored text. For example, a
                // button with enabled = true and loading = true is still dimmed, even though
                // ButtonDefaults would treat it as enabled.
                val textStyle: TextStyle = LocalTextStyle.current.copy(
                    color = if (button.loading || !button.enabled) ColorPalette.disabled else contentColor,
                    fontSize = 20.sp,
                    lineHeight = 28.sp,
                )

                // The 1dp accent border drawn on the top edge alone separates each button from the
                // header or from the button above it.
                LoadingButton(
                    onClick = button.onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = ColorPalette.accent,
                            edges = setOf(BorderEdge.top),
                        ),
                    enabled = button.enabled,
                    loading = button.loading,
                    shape = if (index == actionsBuilder.buttons.lastIndex) RoundedCornerShape(
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp,
                    ) else RoundedCornerShape(0.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = contentColor,
                        disabledContainerColor = Color.Transparent,
                        disabledContentColor = ColorPalette.disabled,
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 24.dp,
                        vertical = 18.dp,
                    ),
                    content = {
                        CompositionLocalProvider(LocalTextStyle provides textStyle) {
                            // button.content is a RowScope extension, so it receives the
                            // LoadingButton content lambda's receiver; the provider applies the
                            // computed text style to whatever it draws.
                            button.content(this@LoadingButton)
                        }
                    },
                )
            }
        }
    }
}

/** The actions dialog under the argument names the day card passes. */
@Composable
fun ActionsDialog(
    modifier: Modifier = Modifier,
    dismissActions: () -> Unit,
    header: @Composable ColumnScope.() -> Unit,
    actions: ActionsDialogBuilder.() -> Unit,
) = ActionsDialog(onDismissRequest = dismissActions, title = header, modifier = modifier, actions = actions)
