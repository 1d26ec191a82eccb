/*
 * Draws a user-silhouette icon tinted with the pressed palette color, sized from the constraints
 * of the box that calls it.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import app.icons.AppIcons
import app.icons2.UserSolid

object AvatarBoxLambda {

    @Composable
    fun renderBox(scope: BoxWithConstraintsScope) {
        // Width and height scale separately from maxWidth and maxHeight, so a 100×100 dp box gives
        // an icon of about 72.8×78.3 dp.
        Icon(
            imageVector = AppIcons.UserSolid,
            contentDescription = null,
            modifier = Modifier.size(
                width = scope.maxWidth * .72828125f,
                height = scope.maxHeight * .782578125f
            ),
            tint = ColorPalette.pressed
        )
    }

}
