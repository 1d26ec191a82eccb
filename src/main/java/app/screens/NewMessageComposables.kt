/*
 * Builds the reusable composable pieces of the new message screen as fixed instances held in one
 * object: a top app bar made from a title and a back button, a shimmering loading row, and two
 * section labels. Each piece is stored once in a capitalized property and handed out again through
 * a lowercase getter that returns that same stored instance. The app bar lambda reads the title
 * and indicator getters only when it composes, so their declaration order does not matter.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valentinilk.shimmer.shimmer
import app.ui.BackButton
import app.ui.ColorPalette

/** Composable lambdas shared by the new message screen. */
@OptIn(ExperimentalMaterial3Api::class)
object NewMessageComposables {
    /**
     * Wraps the centered bold title in a composable lambda instance, and the cast gives it the
     * plain composable function type that the title slot of TopAppBar accepts.
     */
    val NewMessageTitleLambda = composableLambdaInstance(
        key = -1729375661,
        tracked = false,
        block = @Composable {
            Text(
                text = "New message",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    ) as @Composable () -> Unit
    /**
     * The getter returns the stored instance instead of building a new lambda, so every caller
     * gets the same reference.
     */
    val newMessageTitle: @Composable () -> Unit get() = NewMessageTitleLambda

    val NewMessageIndicatorLambda = composableLambdaInstance(
        key = 840983313,
        tracked = false,
        block = @Composable { BackButton() }
    ) as @Composable () -> Unit
    val newMessageIndicator: @Composable () -> Unit get() = NewMessageIndicatorLambda

    /**
     * Combines the title and back button into a Material 3 top app bar, and the opt-in on the
     * object covers this experimental API.
     */
    val NewMessageActionLambda = composableLambdaInstance(
        key = -1649419048,
        tracked = false,
        block = @Composable {
            TopAppBar(
                title = newMessageTitle,
                navigationIcon = newMessageIndicator
            )
        }
    ) as @Composable () -> Unit
    val newMessageAction: @Composable () -> Unit get() = NewMessageActionLambda

    // Shimmering placeholder row shown while contacts load
    val NewMessageHeaderItemLambda: @Composable LazyItemScope.() -> Unit = {
            Row(
                modifier = Modifier
                    .shimmer()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Round 50 dp accent-colored circle; the shimmer modifier on the enclosing row
                // animates it together with the bars.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .background(ColorPalette.accent, CircleShape)
                )
                // Two accent bars, 128 dp and 92 dp wide, are stacked 8 dp apart and left-aligned
                // beside the circle.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // RoundedCornerShape(100) takes a percentage, so the corners are fully rounded
                    // and the 16 dp tall bar gets pill-shaped ends.
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(128.dp)
                            .background(ColorPalette.accent, RoundedCornerShape(100))
                    )
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .width(92.dp)
                            .background(ColorPalette.accent, RoundedCornerShape(100))
                    )
                }
            }
    }
    /**
     * The LazyItemScope receiver lets this be passed straight in as the content of a lazy list
     * item.
     */
    val newMessageHeaderItem: @Composable LazyItemScope.() -> Unit get() = NewMessageHeaderItemLambda

    /**
     * Section heading that spans the full width with 12 dp of padding on every side.
     */
    val FollowingLabelLambda: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "People you follow",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp
            )
    }
    val followingLabelItem: @Composable LazyItemScope.() -> Unit get() = FollowingLabelLambda

    /**
     * Uses the same styling as the following label so the two section headings match, and only the
     * text differs.
     */
    val CommunityLabelLambda: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "People from Sampleverse",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp
            )
    }
    val communityLabelItem: @Composable LazyItemScope.() -> Unit get() = CommunityLabelLambda
}
