/*
 * Keeps option-list labels as shared composable values: a column-scoped title and three row-scoped
 * entries for gallery, camera and removal.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object EditableAvatarSingletons {
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Text("Choose an option", Modifier,)
    }

    /**
     * Row receiver lets these entries sit inside row-based option slots.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Select from gallery", Modifier,)
    }

    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text("Capture photo", Modifier)
    }

    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text("Remove profile picture", Modifier,)
    }
}
