/*
 * Renders the follow-relation controls for a profile. A row holds one main button: Follow, Follow
 * back, Request sent or Following. The button is chosen from two FollowStatusFields. Unfollowing
 * sends the id of followStatusFields, while accepting and removing a follower send the id of
 * acceptStatusFields. Below the row, an Accept button appears when acceptStatusFields is pending
 * or declined. Two remembered flags chain a More actions dialog into a remove-follower
 * confirmation. Incoming Result values drive spinners through isLoading and close confirmations
 * through isSuccess in a LaunchedEffect.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Result
import app.dialog.ActionsDialog
import app.dialog.RemoveFollowerConfirmationDialog
import app.dialog.UnfollowConfirmationDialog
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.UserFields
import java.util.UUID
import api.graphql.FollowStatus

/**
 * Null in followStatusFields means there is no follow to unfollow. Null in acceptStatusFields
 * means there is nothing to accept or remove. onFollow receives user.id, and the other callbacks
 * receive the id of the status they act on.
 */
@Composable
fun BuddyRelationActions(
    user: UserFields,
    followStatusFields: FollowStatusFields?,
    acceptStatusFields: FollowStatusFields?,
    modifier: Modifier = Modifier,
    followLoadingState: Result<Unit?>,
    onFollow: (UUID) -> Unit,
    removeFollowerLoadingState: Result<Unit?>,
    onRemoveFollower: (UUID) -> Unit,
    unfollowLoadingState: Result<Unit?>,
    onUnfollow: (UUID) -> Unit,
    acceptFollowingLoadingState: Result<Unit?>,
    onAcceptFollowing: (UUID) -> Unit,
    moreActions: @Composable RowScope.() -> Unit = {},
) {
    // Only the More actions dialog's primary action sets this flag. It is cleared on dismiss or
    // once removal succeeds.
    var showFollowingDialog by remember { mutableStateOf(false) }
    // Any of the ShowMoreActionsButton instances below sets this flag, and dismissing the dialog
    // clears it.
    var showFollowBackDialog by remember { mutableStateOf(false) }

    // Close the remove-follower confirmation once the removal has succeeded
    LaunchedEffect(removeFollowerLoadingState) {
        // The effect reruns each time the Result value changes, so only a change to success closes
        // the dialog. A failure leaves the confirmation open so the user can retry.
        if (removeFollowerLoadingState.isSuccess && showFollowingDialog) {
            showFollowingDialog = false
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // At most one branch matches. When none does, the row stays empty and moreActions is not
        // drawn. For example, followStatusFields may have a status other than REQUESTED or
        // ACCEPTED, or followStatusFields may be null while acceptStatusFields is
        // DECLINED_BY_BUDDY.
        Row(modifier = Modifier.fillMaxWidth()) {
            // This branch covers nothing to unfollow and no accepted follow from the other side.
            // For example, with acceptStatusFields REQUESTED, this shows Follow here plus Accept
            // below.
            if (followStatusFields == null &&
                (acceptStatusFields == null || acceptStatusFields.status == FollowStatus.REQUESTED)
            ) {
                // weight(1F) lets the main button take whatever width moreActions and the icon
                // button leave in the row.
                FollowButton(
                    modifier = Modifier.weight(1F).defaultMinSize(minHeight = 44.dp),
                    onFollow = { onFollow(user.id) },
                    loadingState = followLoadingState,
                )
                // Caller content always sits after the main button and before the more icon.
                moreActions()
            } else if (followStatusFields == null && acceptStatusFields != null &&
                acceptStatusFields.status == FollowStatus.ACCEPTED
            ) {
                // This branch shows Follow back when the other side's follow is ACCEPTED but there
                // is no follow to unfollow. The icon next to it always shows, because its own
                // ACCEPTED check already holds.
                FollowButton(
                    modifier = Modifier.weight(1F).defaultMinSize(minHeight = 44.dp),
                    onFollow = { onFollow(user.id) },
                    loadingState = followLoadingState,
                    isFollowBack = true,
                )
                moreActions()
                ShowMoreActionsButton(
                    acceptStatusFields = acceptStatusFields,
                    onClick = { showFollowBackDialog = true },
                )
            } else if (followStatusFields != null && followStatusFields.status == FollowStatus.REQUESTED) {
                // Tapping sends followStatusFields.id straight to onUnfollow, with no confirmation
                // step.
                RequestSentButton(
                    modifier = Modifier.weight(1F).defaultMinSize(minHeight = 44.dp),
                    onUnfollow = { onUnfollow(followStatusFields.id) },
                    loadingState = unfollowLoadingState,
                )
                moreActions()
                // This draws nothing unless acceptStatusFields is ACCEPTED.
                ShowMoreActionsButton(
                    acceptStatusFields = acceptStatusFields,
                    onClick = { showFollowBackDialog = true },
                )
            } else if (followStatusFields != null && followStatusFields.status == FollowStatus.ACCEPTED) {
                // FollowingButton keeps its own confirmation flag, separate from the two flags
                // above.
                FollowingButton(
                    modifier = Modifier.weight(1F).defaultMinSize(minHeight = 44.dp),
                    user = user,
                    loadingState = unfollowLoadingState,
                    onUnfollow = { onUnfollow(followStatusFields.id) },
                )
                moreActions()
                ShowMoreActionsButton(
                    acceptStatusFields = acceptStatusFields,
                    onClick = { showFollowBackDialog = true },
                )
            }
        }

        // This condition is independent of the row above. A REQUESTED or DECLINED_BY_BUDDY
        // acceptStatusFields shows Accept even when the row is empty.
        if (acceptStatusFields != null &&
            (acceptStatusFields.status == FollowStatus.REQUESTED ||
                acceptStatusFields.status == FollowStatus.DECLINED_BY_BUDDY)
        ) {
            // Only acceptFollowingLoadingState drives this spinner.
            LoadingButton(
                onClick = { onAcceptFollowing(acceptStatusFields.id) },
                modifier = Modifier.fillMaxWidth().height(44.dp),
                loading = acceptFollowingLoadingState.isLoading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.secondary,
                    contentColor = Color.White,
                ),
            ) {
                Text(text = "Accept")
            }
        }
    }

    // The More actions dialog is a step before the remove-follower confirmation. Its primary
    // action closes this dialog and opens that one in the same click.
    if (showFollowBackDialog) {
        ActionsDialog(
            onDismissRequest = { showFollowBackDialog = false },
            title = { Text(text = "More actions") },
        ) {
            primary(
                onClick = {
                    showFollowBackDialog = false
                    showFollowingDialog = true
                },
                text = { Text(text = "Continue anyway") },
            )
        }
    }

    // acceptStatusFields is checked again because the confirmation needs its id. If it has become
    // null while the flag is still true, nothing is drawn.
    if (showFollowingDialog && acceptStatusFields != null) {
        // Confirming does not close this dialog. It stays up showing loading until the effect
        // above sees success or the user dismisses it.
        RemoveFollowerConfirmationDialog(
            user = user,
            loading = removeFollowerLoadingState.isLoading,
            onDismiss = { showFollowingDialog = false },
            onConfirm = { onRemoveFollower(acceptStatusFields.id) },
        )
    }
}

/**
 * isFollowBack only changes the label. The callback and loading state work the same in both modes.
 */
@Composable
fun FollowButton(
    modifier: Modifier = Modifier,
    onFollow: () -> Unit,
    loadingState: Result<Unit?>,
    isFollowBack: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.primary,
        contentColor = Color.White,
    ),
    fontWeight: FontWeight = FontWeight.Medium,
) {
    val followText = if (isFollowBack)
        "Follow back"
    else
        "Follow"
    LoadingButton(
        onClick = {
            onFollow()
        },
        modifier = modifier,
        loading = loadingState.isLoading,
        shape = RoundedCornerShape(12.dp),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The text takes colors.contentColor directly, so custom colors passed by a caller also
        // recolor the label.
        Text(
            text = followText,
            color = colors.contentColor,
            fontSize = 17.sp,
            fontWeight = fontWeight,
        )
    }
}

/**
 * An accepted follow is unfollowed on tap for public users. For private users, it is unfollowed
 * only after UnfollowConfirmationDialog is confirmed.
 */
@Composable
fun FollowingButton(
    modifier: Modifier = Modifier,
    user: UserFields,
    loadingState: Result<Unit?>,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.surface,
        contentColor = AppColors.onSurface,
    ),
    fontWeight: FontWeight = FontWeight.Medium,
    onUnfollow: () -> Unit,
) {
    // Each FollowingButton holds its own flag, so its confirmation never touches the dialog flags
    // of BuddyRelationActions.
    var showFollowingDialog by remember { mutableStateOf(false) }
    // Close the unfollow confirmation once the unfollow has succeeded
    LaunchedEffect(loadingState) {
        // This works like the remove-follower effect: it is keyed on the Result and closes the
        // dialog only on success.
        if (loadingState.isSuccess && showFollowingDialog) {
            showFollowingDialog = false
        }
    }
    LoadingButton(
        onClick = {
            // Private accounts ask for confirmation before unfollowing
            if (user.isPrivate) {
                showFollowingDialog = true
            } else {
                onUnfollow()
            }
        },
        modifier = modifier,
        loading = loadingState.isLoading,
        shape = RoundedCornerShape(12.dp),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        Text(
            text = "Following",
            color = colors.contentColor,
            fontSize = 17.sp,
            fontWeight = fontWeight,
        )
    }

    if (showFollowingDialog) {
        // Confirming calls onUnfollow and leaves the dialog showing loading until success closes
        // it.
        UnfollowConfirmationDialog(
            user = user,
            loading = loadingState.isLoading,
            onDismiss = { showFollowingDialog = false },
            onConfirm = { onUnfollow() },
        )
    }
}

/**
 * isCompact shortens the label from Request sent to Sent. Tapping calls onUnfollow without a
 * confirmation.
 */
@Composable
fun RequestSentButton(
    modifier: Modifier = Modifier,
    onUnfollow: () -> Unit,
    loadingState: Result<Unit?>,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    isCompact: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.surface,
        contentColor = AppColors.onSurface,
    ),
    fontWeight: FontWeight = FontWeight.Medium,
) {
    LoadingButton(
        onClick = {
            onUnfollow()
        },
        modifier = modifier,
        loading = loadingState.isLoading,
        shape = RoundedCornerShape(12.dp),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        Text(
            text = if (isCompact) "Sent" else "Request sent",
            color = colors.contentColor,
            fontSize = 17.sp,
            fontWeight = fontWeight,
        )
    }
}

/**
 * This renders nothing unless acceptStatusFields is ACCEPTED, so callers can place it in any
 * branch without checking first.
 */
@Composable
private fun ShowMoreActionsButton(
    acceptStatusFields: FollowStatusFields?,
    onClick: () -> Unit,
) {
    if (acceptStatusFields == null || acceptStatusFields.status != FollowStatus.ACCEPTED)
        return

    IconButton(
        onClick = onClick
    ) {
        MoreIcon()
    }
}

/**
 * The relation actions under the names the profile screen passes: [followStatus] is the user's own
 * follow of [user], [followStatusFields] the follow of [user] back; each callback gets the id the
 * action needs, and [content] is laid out in the row after the buttons.
 */
@Composable
fun BuddyRelationActions(
    modifier: Modifier = Modifier,
    user: UserFields,
    followStatus: FollowStatusFields?,
    followStatusFields: FollowStatusFields?,
    followResult: Result<Unit?>,
    onFollowClick: (UUID) -> Unit,
    removeFollowerResult: Result<Unit?>,
    onRemoveFollowerClick: (UUID) -> Unit,
    unfollowResult: Result<Unit?>,
    onUnfollowClick: (UUID) -> Unit,
    acceptFollowingResult: Result<Unit?>,
    onAcceptFollowingClick: (UUID) -> Unit,
    content: @Composable RowScope.() -> Unit = {},
) = BuddyRelationActions(
    user = user,
    followStatusFields = followStatus,
    acceptStatusFields = followStatusFields,
    modifier = modifier,
    followLoadingState = followResult,
    onFollow = onFollowClick,
    removeFollowerLoadingState = removeFollowerResult,
    onRemoveFollower = onRemoveFollowerClick,
    unfollowLoadingState = unfollowResult,
    onUnfollow = onUnfollowClick,
    acceptFollowingLoadingState = acceptFollowingResult,
    onAcceptFollowing = onAcceptFollowingClick,
    moreActions = content,
)
