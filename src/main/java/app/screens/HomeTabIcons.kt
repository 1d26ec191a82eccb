package app.screens

import androidx.compose.ui.graphics.vector.ImageVector
import app.account.Screen2
import app.icons.AppIcons
import app.icons.BookOpenCoverLight
import app.icons.HouseIcon
import app.icons.MessageLines
import app.icons.UserCircleIcon
import app.icons.UserGroupIcon

/** The bottom-bar icon of the tab; the selected tab is told apart by its colour, not its icon. */
fun Screen2.icon(selected: Boolean): ImageVector = when (this) {
    Screen2.Home -> AppIcons.HouseIcon
    Screen2.Education -> AppIcons.BookOpenCoverLight
    Screen2.Buddies -> AppIcons.UserGroupIcon
    Screen2.Profile -> AppIcons.UserCircleIcon
    Screen2.DirectMessages -> AppIcons.MessageLines
}
