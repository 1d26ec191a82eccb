package app.screens

import androidx.compose.runtime.Composable
import E.K_2
import Z.b
import androidx.compose.material3.Text
import app.ui.BackButton
import app.ui.ColorPalette
import androidx.compose.ui.text.font.FontWeight
import m1.f
import androidx.compose.ui.graphics.Color

/**
 * The lambdas are stored in vals so the same instance is handed out on every use.
 */
internal object ReportIssueScreenLambdas {

    val emptyBody: @Composable () -> Unit = { ReportIssueEmptyBody.render() }
    val progressIndicator: @Composable () -> Unit = { ReportIssueProgressIndicator.render() }
    val dialog: @Composable () -> Unit = { ReportIssueDialog.render() }

    val descriptionLabel: @Composable () -> Unit = { ReportIssueDescriptionLabel.render() }
    val submitButtonLabel: @Composable K_2.() -> Unit =
        { ReportIssueSubmitButtonLabel.render(this) }

    /**
     * Renders nothing; it fills the title slot of b.
     */
    private object ReportIssueEmptyBody {
        @Composable
        fun render()
        {
        }
    }

    private object ReportIssueProgressIndicator {
        @Composable
        fun render() = BackButton()
    }

    private object ReportIssueDialog {
        /**
         * emptyBody and progressIndicator are read when render runs, not when the object is built,
         * so reordering the vals above changes nothing.
         */
        @Composable
        fun render() = b(
            title = emptyBody,
            navigationIcon = progressIndicator,
        )
    }

    private object ReportIssueDescriptionLabel {
        @Composable
        fun render() = Text(
            text = "Issue description",
            color = ColorPalette.disabled,
        )
    }

    private object ReportIssueSubmitButtonLabel {
        /**
         * buttonScope is not read; it exists so submitButtonLabel can pass its K_2 receiver.
         */
        @Composable
        fun render(buttonScope: K_2) = Text(
            text = "Report issue",
            color = Color.g,
            fontSize = 13.f,
            fontWeight = FontWeight.b,
        )
    }
}
