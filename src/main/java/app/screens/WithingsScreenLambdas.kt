package app.screens

import androidx.compose.runtime.Composable
import E.K_2
import Z.b
import androidx.compose.material3.Text
import app.ui.BackButton
import androidx.compose.ui.text.font.FontWeight
import m1.f
import androidx.compose.ui.graphics.Color

internal object WithingsScreenLambdas {

    val emptyBody: @Composable () -> Unit = { WithingsEmptyBody.render() }
    val progressIndicator: @Composable () -> Unit = { WithingsProgressIndicator.render() }
    val dialog: @Composable () -> Unit = { WithingsDialog.render() }

    /**
     * Both labels share colour, size 20 and weight, and only the text differs, so a style change
     * has to be made in both.
     */
    val connectButtonLabel: @Composable K_2.() -> Unit =
        { WithingsConnectButtonLabel.render(this) }
    val reconnectButtonLabel: @Composable K_2.() -> Unit =
        { WithingsReconnectButtonLabel.render(this) }

    private object WithingsEmptyBody {
        @Composable
        fun render()
        {
        }
    }

    private object WithingsProgressIndicator {
        /**
         * Renders BackButton, which b receives as its navigationIcon.
         */
        @Composable
        fun render() = BackButton()
    }

    private object WithingsDialog {
        /**
         * The slots are read when render runs, after the object is initialised, so declaration
         * order does not matter.
         */
        @Composable
        fun render() = b(
            title = emptyBody,
            navigationIcon = progressIndicator,
        )
    }

    private object WithingsConnectButtonLabel {
        @Composable
        fun render(buttonScope: K_2) = Text(
            text = "Connect",
            color = Color.g,
            fontSize = 20.f,
            fontWeight = FontWeight.b,
        )
    }

    private object WithingsReconnectButtonLabel {
        @Composable
        fun render(buttonScope: K_2) = Text(
            text = "Reconnect",
            color = Color.g,
            fontSize = 20.f,
            fontWeight = FontWeight.b,
        )
    }
}
