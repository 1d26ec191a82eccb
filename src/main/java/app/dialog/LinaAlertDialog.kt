/*
 * Shows a modal dialog laid out as a rounded card: an optional title header, a centered content
 * area and a bottom row of action buttons. The caller's action lambda fills a fresh
 * ActionsDialogBuilder on each composition, and its buttons list drives the row. Text styles flow
 * down through LocalTextStyle, so plain Text in the content and in each button picks up
 * dialog-specific sizes without setting them. The top and bottom corner rounding is shared out
 * among the header, the content and the first and last buttons.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.BorderSide
import app.ui.ColorPalette
import app.ui.LoadingButton
import app.ui.border

@Composable
fun LinaAlertDialog(
	onDismissRequest: () -> Unit,
	modifier: Modifier = Modifier,
	title: String? = null,
	buttons: ActionsDialogBuilder.() -> Unit = {},
	actions: ActionsDialogBuilder.() -> Unit = buttons,
	content: @Composable ColumnScope.() -> Unit
) {
	// The builder is rebuilt on every recomposition, so the button list always reflects the
	// current action lambda and its loading or enabled flags. Because actions defaults to buttons,
	// a caller may pass either one; if both are passed, only actions runs.
	val actionsDialogBuilder = ActionsDialogBuilder()
	actionsDialogBuilder.actions()

	// Starts from the inherited style, so font family and colour stay as the caller set them and
	// only size, alignment and line height change.
	val contentTextStyle = LocalTextStyle.current.copy(
		fontSize = 17.sp,
		textAlign = TextAlign.Center,
		lineHeight = 24.sp
	)

	// Turning off the platform default width lets the column's fillMaxWidth with 20dp padding set
	// the card width.
	Dialog(
		onDismissRequest = onDismissRequest,
		properties = DialogProperties(
			usePlatformDefaultWidth = false
		)
	) {
		Column(
			modifier = modifier
				.padding(20.dp)
				.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// When a title is present, it owns the rounded top corners, and its bottom border
			// separates it from the content.
			if (title != null) {
				Text(
					text = title,
					modifier = Modifier
						.fillMaxWidth()
						.background(
							color = ColorPalette.headerBackground,
							shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
						)
						.border(1.dp, ColorPalette.border, setOf(BorderSide.bottom))
						.padding(horizontal = 12.dp, vertical = 18.dp),
					style = LocalTextStyle.current,
					fontSize = 20.sp,
					fontWeight = FontWeight.Bold,
					textAlign = TextAlign.Center,
					lineHeight = 24.sp
				)
			}
			// Any Text inside content that does not set its own style defaults to 17sp centered
			// text.
			CompositionLocalProvider(LocalTextStyle provides contentTextStyle) {
				Column(
					modifier = Modifier
						.fillMaxWidth()
						.background(
							color = Color.White,
							// The content takes the rounded top corners when there is no title
							shape = if (title == null) {
								RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
							} else {
								RoundedCornerShape(0.dp)
							}
						)
						.border(1.dp, ColorPalette.border, setOf(BorderSide.bottom))
						.padding(horizontal = 12.dp, vertical = 18.dp),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					content()
				}
			}

			// The row is painted in the border colour, and the 1dp spacing lets that colour show
			// between buttons as thin dividers.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.background(
						color = ColorPalette.border,
						shape = RoundedCornerShape(
							bottomStart = 12.dp,
							bottomEnd = 12.dp
						)
					),
				horizontalArrangement = Arrangement.spacedBy(1.dp)
			) {
				// With two buttons, index 0 rounds only bottomStart and index 1 rounds only
				// bottomEnd. A single button is both first and last, so it rounds both corners.
				actionsDialogBuilder.buttons.forEachIndexed { index, action ->
					val actionColor = if (action.style == ActionStyle.Destructive) {
						ColorPalette.selection
					} else {
						ColorPalette.info
					}
					// The label turns grey while the action is loading or disabled, otherwise it
					// uses the destructive or normal colour.
					val buttonTextStyle = LocalTextStyle.current.copy(
						color = if (!action.loading && action.enabled) actionColor else ColorPalette.onSurfaceVariant,
						fontSize = 20.sp,
						fontWeight = FontWeight.Bold,
						lineHeight = 28.sp
					)
					LoadingButton(
						onClick = action.onClick,
						modifier = Modifier.weight(1f),
						enabled = action.enabled,
						loading = action.loading,
						// Only the outer bottom corners of the first and last buttons are rounded
						shape = RoundedCornerShape(
							bottomStart = if (index == 0) 12.dp else 0.dp,
							bottomEnd = if (index + 1 == actionsDialogBuilder.buttons.size) 12.dp else 0.dp
						),
						colors = ButtonDefaults.buttonColors(
							containerColor = Color.White,
							contentColor = actionColor
						),
						contentPadding = PaddingValues(horizontal = 12.dp, vertical = 18.dp)
					) {
						// The bold 20sp style reaches the action's own content, which is invoked
						// with the button's content scope as receiver.
						CompositionLocalProvider(LocalTextStyle provides buttonTextStyle) {
							action.content(this@LoadingButton)
						}
					}
				}
			}
		}
	}
}
