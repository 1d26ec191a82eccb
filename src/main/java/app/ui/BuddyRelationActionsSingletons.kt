/*
 * Keeps fixed composable content blocks as values on one object, so callers can pass the same
 * lambda instances as slots: an empty block, three text labels and an icon.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons2.EllipsisIcon
import app.icons.AppIcons

internal object BuddyRelationActionsSingletons {
    // Intentionally renders nothing
    val `lambda-1`: @Composable () -> Unit = {
    }

    /**
     * This label is drawn white at 17sp semibold, while the other labels here keep the default
     * text style.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Accept follow request", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }

    /**
     * The ColumnScope receiver means this can only fill a column-scoped slot, unlike the
     * row-scoped labels.
     */
    val `lambda-3`: @Composable ColumnScope.() -> Unit = {
        Text("Choose an option", Modifier)
    }

    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text("Remove follower", Modifier)
    }

    /**
     * Gets the icon by calling AppIcons.getIcon() with EllipsisIcon as receiver and sizes it to
     * 18dp; the null content description leaves it unlabeled for accessibility services.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Icon(with(EllipsisIcon) { AppIcons.getIcon() }, null, Modifier.size(18.dp))
    }
}
