/*
 * Shows a warning row only while the notification permission is not granted, and tapping anywhere
 * on the row opens the app's system settings. The permission state comes from the calf library's
 * rememberPermissionState. The platform value in the Koin-injected AppConfig chooses which
 * settings hint is shown. When the permission is granted, the composable emits nothing.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sync.AppConfig
import app.sync.Platform
import icons.AppIcons
import org.koin.compose.koinInject
import com.mohamedrejeb.calf.permissions.ExperimentalPermissionsApi
import com.mohamedrejeb.calf.permissions.Permission
import com.mohamedrejeb.calf.permissions.isGranted
import com.mohamedrejeb.calf.permissions.rememberPermissionState
import vectors.TriangleExclamation

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationsTurnedOff(modifier: Modifier = Modifier) {
    // Only the platform field is read, to choose the hint text below.
    val appModule = koinInject<AppConfig>()
    val permissionState = rememberPermissionState(permission = Permission.Notification)

    val notificationsAllowed = permissionState.status.isGranted
    // When the permission is granted, nothing is laid out, so the row takes no space in its
    // parent.
    if (!notificationsAllowed) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.clickable {
                // The click handler covers the whole row, so the icon and all of the text open
                // settings, not only the styled part.
                permissionState.openAppSettings()
            }
        ) {
            Icon(
                modifier = Modifier.padding(horizontal = 12.dp).size(24.dp),
                imageVector = AppIcons.TriangleExclamation,
                contentDescription = "Warning",
                tint = ColorPalette.validation)

            Text(
                text = buildAnnotatedString {
                    append("Your phone notifications are turned off. To enable them, go to your ")
                    // Only the settings hint gets the primary colour and underline, which makes it
                    // look like a link.
                    withStyle(style = SpanStyle(color = ColorPalette.primary, textDecoration = TextDecoration.Underline)){
                        // Any platform other than IOS, including unknown ones, gets the generic
                        // phone settings wording.
                        if (appModule.platform == Platform.IOS) {
                            append("iPhone Settings -> Noyoyo")
                        } else {
                            append("phone application settings.")
                        }
                    }
                },
                color = ColorPalette.validation,
                fontSize = 15.sp)
        }
    }
}
