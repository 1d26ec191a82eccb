package social

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.graphql.FollowStatus
import app.core.Result
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.UserFields
import app.ui.ColorPalette
import app.ui.FollowButton
import app.ui.LoadingButton

/**
 * The follow control of a user in a list: Accept while the user asks to follow me, Follow (or
 * Follow back) while I do not follow them, and the state of my follow otherwise.
 * [outgoingStatus] is my follow of [user], [incomingStatus] theirs of me.
 */
@Composable
fun FollowingActions(
    user: UserFields,
    outgoingStatus: FollowStatusFields?,
    incomingStatus: FollowStatusFields?,
    followState: Result<*>,
    onFollowClick: () -> Unit,
    requestState: Result<*>,
    onRequestClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (incomingStatus?.status == FollowStatus.REQUESTED) {
        LoadingButton(
            onClick = onRequestClick,
            modifier = modifier,
            loading = requestState.isLoading,
            shape = RoundedCornerShape(12.dp),
        ) {
            Text("Accept", fontSize = 17.sp, fontWeight = FontWeight.Medium)
        }
    } else if (outgoingStatus == null) {
        FollowButton(
            modifier = modifier,
            onFollow = onFollowClick,
            loadingState = followState.map { },
            isFollowBack = incomingStatus?.status == FollowStatus.ACCEPTED,
        )
    } else {
        Text(
            if (outgoingStatus.status == FollowStatus.REQUESTED) "Requested" else "Following",
            modifier = modifier,
            color = ColorPalette.secondaryText,
            fontSize = 15.sp,
        )
    }
}
