/*
 * Shows a thumbs-up emoji for true and a sad face for false, inside an animated-content scope.
 */
package editplan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object EditPlanResetTargetLineLambda {
    @Composable
    operator fun AnimatedContentScope.invoke(it: Boolean) = Text(if(it) "👍" else  "😞", fontSize = 28.sp)
}
