/*
 * Builds two user confirmation dialogs, remove follower and unfollow, that differ only in their
 * strings. Both delegate to one private composable that fills a ConfirmationDialog with the user's
 * avatar, a bold title and a message wrapping the username.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphql.fragment.UserFields
import app.ui.Avatar
import app.ui.ColorPalette

/**
 * Asks before removing user as a follower, with a Remove button that shows loading while the
 * request runs.
 */
@Composable
fun RemoveFollowerConfirmationDialog(
	user: UserFields,
	loading: Boolean = false,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit
) = UserConfirmationDialog(
	user, "Remove", "Remove follower?", "We won’t notify ", " they were removed from your followers.",
	loading, onDismiss, onConfirm
)

/** Asks before unfollowing [user]; the Unfollow button shows [loading] while the request runs. */
@Composable
fun UnfollowConfirmationDialog(
	user: UserFields,
	loading: Boolean = false,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit
) = UserConfirmationDialog(
	user, "Unfollow", "Unfollow?", "You will no longer see updates from ", ".",
	loading, onDismiss, onConfirm
)

/** A confirmation about [user]: avatar, [title], then [before] the bold username [after]. */
@Composable
private fun UserConfirmationDialog(
	user: UserFields,
	confirmLabel: String,
	title: String,
	before: String,
	after: String,
	loading: Boolean,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit
) {
	// Dismissal and confirmation go straight to the caller's callbacks. The loading flag is
	// forwarded so the confirm button can reflect an in-flight request.
	ConfirmationDialog(
		onDismissRequest = onDismiss,
		confirmLabel = confirmLabel,
		onConfirm = onConfirm,
		loading = loading
	) {
		Avatar(
			user = user,
			modifier = Modifier
				.height(80.dp),
			size = 4.dp
		)
		Text(
			text = title,
			modifier = Modifier
				.fillMaxWidth(),
			color = ColorPalette.primary,
			fontSize = 20.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center
		)
		// The message is before, then the bold username, then after, so spacing must live in the
		// strings. For example, unfollow yields "You will no longer see updates from " followed by
		// the bold username, then ".".
		Text(
			text = buildAnnotatedString {
				append(before)
				withStyle(
					style = SpanStyle(
						fontWeight = FontWeight.Bold
					)
				) {
					append(user.username)
				}
				append(after)
			},
			color = ColorPalette.onSurfaceVariant,
			fontSize = 17.sp,
			lineHeight = 24.sp
		)
	}
}
