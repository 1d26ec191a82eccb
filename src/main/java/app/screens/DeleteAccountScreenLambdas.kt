/*
 * Supplies composable lambdas for the account deletion screen, each stored as a value of one
 * object that calls render on a private nested object. topBar draws a TopAppBar. Its title slot is
 * emptyTitle, which draws nothing, and its navigation slot is backButton, which draws BackButton.
 * reasonLabel and buttonLabel draw fixed text.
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

/**
 * Opting in on the object covers every nested render, so TopAppBar, an experimental Material 3
 * API, needs no further annotation here.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object DeleteAccountScreenLambdas {

    /**
     * Because these are vals of an object, each lambda is built once on first use and every read
     * returns the same instance.
     */
    val emptyTitle: @Composable () -> Unit = { DeleteAccountEmptyBody.render() }
    val backButton: @Composable () -> Unit = { DeleteAccountProgressIndicator.render() }
    val topBar: @Composable () -> Unit = { DeleteAccountDialog.render() }

    val reasonLabel: @Composable () -> Unit = { DeleteAccountReasonLabel.render() }
    /**
     * The RowScope receiver lets this lambda fill a row-content slot, and it is passed on to
     * render as its argument.
     */
    val buttonLabel: @Composable RowScope.() -> Unit =
        { DeleteAccountButtonLabel.render(this) }

    /**
     * This render emits nothing, so emptyTitle leaves the bar's title slot blank.
     */
    private object DeleteAccountEmptyBody {
        @Composable
        fun render()
        {
            // intentionally empty
        }
    }

    private object DeleteAccountProgressIndicator {
        @Composable
        fun render() = BackButton()
    }

    /**
     * TopAppBar reads emptyTitle and backButton only when render runs, after this object is
     * initialised, so their declaration order above does not matter.
     */
    private object DeleteAccountDialog {
        @Composable
        fun render() = TopAppBar(
            title = emptyTitle,
            navigationIcon = backButton,
        )
    }

    private object DeleteAccountReasonLabel {
        /**
         * The colour comes from ColorPalette.disabled, so changing that shared value also restyles
         * this label.
         */
        @Composable
        fun render() = Text(
            text = "I am deleting my account because…",
            color = ColorPalette.disabled,
        )
    }

    /**
     * Draws white, bold, 13 sp text.
     */
    private object DeleteAccountButtonLabel {
        /**
         * buttonScope only lets buttonLabel pass its RowScope receiver; the label text ignores it.
         */
        @Composable
        fun render(buttonScope: RowScope) = Text(
            text = "Delete account",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
