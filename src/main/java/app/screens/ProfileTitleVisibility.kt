/*
 * Shows the user's username in bold, fading it in once the progress value reaches 1.0 and fading
 * it out below that. Progress is a constructor value, so visibility changes only when a new
 * instance is built with a new value.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.graphql.fragment.UserFields

internal class ProfileTitleVisibility(

    // -------------------------------------------------------------
    // Data + dependencies
    // -------------------------------------------------------------
    private val progress: Double,
    private val userFields: UserFields
) {

    // -------------------------------------------------------------
    // PUBLIC: Composables
    // -------------------------------------------------------------

    @Composable
    fun drawVisibility() {
        // For example, 0.99 hides the title, while 1.0 and anything above it show it.
        AnimatedVisibility(
            visible = progress >= 1.0,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Text(
                text = userFields.username,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
