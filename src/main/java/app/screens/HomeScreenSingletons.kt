/*
 * Holds composable lambdas for home-screen text labels, icons and a small badge as properties of
 * one object. Because each property is assigned once, callers get the same lambda instance on
 * every recomposition instead of a new one each time. The items are paired as label and icon
 * lambdas, with the notifications entry defined as an icon-only label.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.icons.ArrowUpFromBracketLight
import app.icons.BellLight
import app.icons.GearLightIcon
import app.icons.UserPlusLight
import app.ui.ColorPalette

object HomeScreenSingletons {
    /**
     * No size modifier is given, so the Icon uses its default size, unlike the explicitly sized
     * icons below.
     */
    val notificationsLabel: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.BellLight,
            contentDescription = "Notifications",
        )
    }
    val inviteFriendsLabel: @Composable () -> Unit = {
        Text(text = "Invite friends")
    }
    /**
     * The explicit width and height keep this glyph's drawn box apart from the default Icon size.
     */
    val inviteFriendsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.UserPlusLight,
            contentDescription = "Invite friends",
            modifier = Modifier.width(25.dp).height(20.dp),
        )
    }
    val shareProgressLabel: @Composable () -> Unit = {
        Text(text = "Share progress")
    }
    val shareProgressIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.ArrowUpFromBracketLight,
            contentDescription = "Share progress",
            modifier = Modifier.width(19.25.dp).height(22.dp),
        )
    }
    val settingsLabel: @Composable () -> Unit = {
        Text(text = "Settings")
    }
    /**
     * Only the width is set here, so the height follows the Icon's default.
     */
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.GearLightIcon,
            contentDescription = "Settings",
            modifier = Modifier.width(24.dp),
        )
    }
    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content. It draws a 12dp badge.
     */
    val animatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Canvas(
            modifier = Modifier.size(12.dp)
        ) {
            // This white disc fills the canvas with a 6dp radius (12dp / 2).
            drawCircle(
                color = Color.White,
                radius = 12.dp.toPx() / 2f
            )
            // This disc is drawn second so it sits on top, with a 5dp radius (10dp / 2), which
            // leaves a 1dp white ring around it.
            drawCircle(
                color = ColorPalette.Selection,
                radius = 10.dp.toPx() / 2f
            )
        }
    }
}
