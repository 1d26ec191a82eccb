/*
 * Supplies composable lambdas for an issue report screen, each held as a value of one object that
 * calls render on a private nested object. dialog draws a TopAppBar whose title slot is emptyBody
 * and whose navigation slot is progressIndicator, which draws BackButton. descriptionLabel and
 * submitButtonLabel draw fixed text.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import app.ui.BackButton
import app.ui.ColorPalette
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

internal object ReportIssueScreenLambdas {

    val emptyBody: @Composable () -> Unit = { ReportIssueEmptyBody.render() }
    val progressIndicator: @Composable () -> Unit = { ReportIssueProgressIndicator.render() }
    /**
     * dialog reads emptyBody and progressIndicator only when render runs, after the object is
     * initialised, so the order of these vals does not matter.
     */
    val dialog: @Composable () -> Unit = { ReportIssueDialog.render() }

    val descriptionLabel: @Composable () -> Unit = { ReportIssueDescriptionLabel.render() }
    val submitButtonLabel: @Composable RowScope.() -> Unit =
        { ReportIssueSubmitButtonLabel.render(this) }

    /**
     * The empty body means emptyBody adds nothing to the title slot.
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
         * The opt-in applies only to this function, the one place in the object that calls
         * TopAppBar.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun render() = TopAppBar(
            title = emptyBody,
            navigationIcon = progressIndicator,
        )
    }

    /**
     * The label takes ColorPalette.disabled, the same colour the account deletion reason label
     * uses.
     */
    private object ReportIssueDescriptionLabel {
        @Composable
        fun render() = Text(
            text = "Issue description",
            color = ColorPalette.disabled,
        )
    }

    /**
     * White, bold, 13 sp text, the same styling as the account deletion button label.
     */
    private object ReportIssueSubmitButtonLabel {
        /**
         * buttonScope is not read; it exists so submitButtonLabel can pass its RowScope receiver.
         */
        @Composable
        fun render(buttonScope: RowScope) = Text(
            text = "Report issue",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
