/*
 * Supplies composable lambdas for a connection screen, each held as a value of one object that
 * calls render on a private nested object. dialog draws a TopAppBar. Its title slot is emptyBody,
 * which draws nothing, and its navigation slot is progressIndicator. connectButtonLabel and
 * reconnectButtonLabel draw button text.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import app.ui.BackButton
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

internal object WithingsScreenLambdas {

    /**
     * As object vals, these lambdas are built once on first use, so every read yields the same
     * instance.
     */
    val emptyBody: @Composable () -> Unit = { WithingsEmptyBody.render() }
    val progressIndicator: @Composable () -> Unit = { WithingsProgressIndicator.render() }
    val dialog: @Composable () -> Unit = { WithingsDialog.render() }

    /**
     * Both label lambdas take a RowScope receiver to fit row-content slots, and each passes that
     * receiver to its render.
     */
    val connectButtonLabel: @Composable RowScope.() -> Unit =
        { WithingsConnectButtonLabel.render(this) }
    val reconnectButtonLabel: @Composable RowScope.() -> Unit =
        { WithingsReconnectButtonLabel.render(this) }

    /**
     * The empty render leaves the TopAppBar title slot blank.
     */
    private object WithingsEmptyBody {
        @Composable
        fun render()
        {
        }
    }

    private object WithingsProgressIndicator {
        /**
         * Renders BackButton, which TopAppBar receives as its navigationIcon.
         */
        @Composable
        fun render() = BackButton()
    }

    private object WithingsDialog {
        /**
         * The opt-in is scoped to this function because TopAppBar is an experimental Material 3
         * API.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun render() = TopAppBar(
            title = emptyBody,
            navigationIcon = progressIndicator,
        )
    }

    /**
     * Connect and Reconnect share white, bold, 20 sp styling, so a style change must be made in
     * both objects.
     */
    private object WithingsConnectButtonLabel {
        @Composable
        fun render(buttonScope: RowScope) = Text(
            text = "Connect",
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Only the text differs from the Connect label.
     */
    private object WithingsReconnectButtonLabel {
        @Composable
        fun render(buttonScope: RowScope) = Text(
            text = "Reconnect",
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
