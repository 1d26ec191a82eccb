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

@Composable
fun RemoveFollowerConfirmationDialog(
	user: UserFields,
	loading: Boolean = false,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit
) {
	ConfirmationDialog(
		onDismissRequest = onDismiss,
		confirmLabel = "Remove",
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
			text = "Remove follower?",
			modifier = Modifier
				.fillMaxWidth(),
			color = ColorPalette.primary,
			fontSize = 20.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center
		)
		// Built as an annotated string so only the username is bold; the rest of the sentence
		// takes the grey 17sp style.
		Text(
			text = buildAnnotatedString {
				append("We won’t notify ")
				withStyle(
					style = SpanStyle(
						fontWeight = FontWeight.Bold
					)
				) {
					append(user.username)
				}
				append(" they were removed from your followers.")
			},
			color = ColorPalette.onSurfaceVariant,
			fontSize = 17.sp,
			lineHeight = 24.sp
		)
	}
}

/** Asks before unfollowing [user]; the Unfollow button shows [loading] while the request runs. */
@Composable
fun UnfollowConfirmationDialog(
	user: UserFields,
	loading: Boolean = false,
	onDismiss: () -> Unit,
	onConfirm: () -> Unit
) {
	ConfirmationDialog(
		onDismissRequest = onDismiss,
		confirmLabel = "Unfollow",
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
			text = "Unfollow?",
			modifier = Modifier
				.fillMaxWidth(),
			color = ColorPalette.primary,
			fontSize = 20.sp,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center
		)
		Text(
			text = buildAnnotatedString {
				append("You will no longer see updates from ")
				withStyle(
					style = SpanStyle(
						fontWeight = FontWeight.Bold
					)
				) {
					append(user.username)
				}
				append(".")
			},
			color = ColorPalette.onSurfaceVariant,
			fontSize = 17.sp,
			lineHeight = 24.sp
		)
	}
}
