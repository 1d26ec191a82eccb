package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import app.components.Icon2
import app.icons.IconWeight
import app.icons2.UserSolidIcon

object AvatarBoxLambda {

    @Composable
    fun renderBox(scope: BoxWithConstraintsScope) {
        // Scales with the available box, e.g. 100dp × 100dp gives about 72.8dp × 78.3dp.
        Icon2(
            imageVector = UserSolidIcon.getIcon(IconWeight.Solid),
            contentDescription = null,
            modifier = Modifier.size(
                width = scope.maxWidth * .72828125f,
                height = scope.maxHeight * .782578125f
            ),
            tint = ColorPalette.pressed
        )
    }

}
