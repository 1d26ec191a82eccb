/*
 * Keeps the back button and remove-button label for the followers and following screens as single
 * shared lambda instances held in an object.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.BackButton
import app.ui.ColorPalette

object FollowersFollowingSingletons {
    /**
     * Each caller reuses this one instance rather than building a new lambda.
     */
    val backButton: @Composable () -> Unit = { BackButton() }

    // Label of the loading button that removes a follower
    val removeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "Remove",
            fontSize = 17.sp,
            color = ColorPalette.buttonText,
            fontWeight = FontWeight.Medium
        )
    }
}
