/*
 * Supplies the notifications screen's reusable composable pieces as single stored instances: a top
 * app bar made of a centered title and a back button, a zero-height separator item, and a footer
 * row shown while more notifications load. Each capitalized property holds an instance, and a
 * lowercase getter hands out that same instance. The bar lambda reads the title and indicator
 * through their getters at composition time.
 */
package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.BackButton
import app.ui.ColorPalette

/** Composable lambdas shared by the notifications screen. */
@OptIn(ExperimentalMaterial3Api::class)
object NotificationsComposables {
    /**
     * The cast gives the wrapped lambda the plain composable type that the title slot of TopAppBar
     * accepts.
     */
    val NotificationsTitleLambda = composableLambdaInstance(
        key = 443057577,
        tracked = false,
        block = @Composable {
            Text(
                text = "Notifications",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    ) as @Composable () -> Unit
    val notificationsTitle: @Composable () -> Unit get() = NotificationsTitleLambda

    val NotificationsIndicatorLambda = composableLambdaInstance(
        key = -1326414037,
        tracked = false,
        block = @Composable {
            BackButton()
        }
    ) as @Composable () -> Unit
    val notificationsIndicator: @Composable () -> Unit get() = NotificationsIndicatorLambda

    val NotificationsActionLambda = composableLambdaInstance(
        key = 86417796,
        tracked = false,
        block = @Composable {
            // The title and navigation icon come from the getters above, which puts the back
            // button on the bar's navigation side.
            TopAppBar(
                title = notificationsTitle,
                navigationIcon = notificationsIndicator
            )
        }
    ) as @Composable () -> Unit
    val notificationsAction: @Composable () -> Unit get() = NotificationsActionLambda

    /**
     * A Spacer with zero height, so this item adds no visible vertical space between entries.
     */
    val NotificationsDividerLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(
                modifier = Modifier
                    .height(0.dp)
            )
    }
    val notificationsDivider: @Composable LazyItemScope.() -> Unit get() = NotificationsDividerLambda

    /**
     * Footer row spans the full width with 8 dp of vertical padding, and its children are centered
     * vertically so the 16 dp spinner lines up with the text.
     */
    val LoadingMoreItemLambda: @Composable LazyItemScope.() -> Unit = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Loading more notifications", color = ColorPalette.pressed)
                Spacer(modifier = Modifier.width(4.dp))
                // The transparent track leaves only the moving arc visible, drawn in the same
                // pressed color as the text.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = ColorPalette.pressed,
                    trackColor = Color.Transparent
                )
            }
    }
    val loadingMoreItem: @Composable LazyItemScope.() -> Unit get() = LoadingMoreItemLambda
}
