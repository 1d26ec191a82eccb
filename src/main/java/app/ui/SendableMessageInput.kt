package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.AvatarSource
import model.AvatarUrl

/**
 * A component that displays a user avatar and a message input field.
 *
 * @param comment The current message input
 * @param isLoading Whether a message is currently being sent
 * @param avatarUrl The URL for the user's avatar
 * @param placeholder Placeholder for input.
 * @param enabled When true, the input field is disabled while a message is being sent.
 * @param modifier The modifier for this composable
 * @param onChange Callback function called when the message is updated.
 * @param onFocusEvent Callback function called when the message is focused.
 * @param onSubmit Callback function called when the message is posted.
 */
@Composable
fun SendableMessageInput(
    comment: String,
    isLoading: Boolean,
    avatarUrl: AvatarSource<String>,
    placeholder: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit,
    onFocusEvent: () -> Unit = {},
    onSubmit: (String) -> Unit,
) {
    // Whitespace-only text counts as empty, so "  " cannot be sent, and sending is also blocked
    // while a previous message is loading.
    val canSend = !isLoading && comment.trim().isNotEmpty()
    Row(

        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The cast assumes every loaded source is an AvatarUrl. Any other loaded type would throw
        // ClassCastException here.
        if (avatarUrl.isLoaded()) {
            Avatar(
                avatarUrl =
                (avatarUrl as AvatarUrl<String>).value,
                modifier = Modifier.size(44.dp),
            )
        }
        // The spacer has zero width, but spacedBy still adds an 8dp gap after it while the avatar
        // is pending.
        if (avatarUrl.isPending()) {
            Spacer(modifier = Modifier.width(0.dp))
        }
        // Edits are dropped while loading, so the text stays the same as the text passed to
        // onSubmit.
        BasicTextField(
            value = comment,
            onValueChange = { if (!isLoading) onChange(it) },
            modifier = Modifier
                .weight(1f)
                .heightIn(max = 44.dp)
                .onFocusChanged {
                    // This fires on every gain of focus, not on loss, so it can run several times
                    // per session.
                    if (it.isFocused) onFocusEvent()
                },
            enabled = !enabled || !isLoading,
            maxLines = 6,
            textStyle = TextStyle(
                color = ColorPalette.border,
                fontSize = 15.sp,
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
            ),
            decorationBox = { innerTextField ->

                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder checks raw emptiness, not the trimmed text. A field holding
                    // only spaces hides it while Send stays disabled.
                    if (comment.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = ColorPalette.disabled,
                            fontSize = 15.sp,
                        )
                    }
                    // Drawn after the placeholder so the editable text renders on top in the Box.
                    innerTextField()
                }
            },
        )


        // Send Button
        LoadingButton(
            onClick = { onSubmit(comment) },
            modifier = Modifier.height(44.dp),
            colors = ButtonDefaults.textButtonColors(),
            contentPadding = ButtonDefaults.TextButtonContentPadding,
            enabled = canSend,
            isLoading = isLoading,
        ) {
            // The label color uses the same canSend rule as the button's enabled state, so the two
            // always agree.
            Text(
                text = "Send",
                color = if (canSend) ColorPalette.info else ColorPalette.disabled,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
