package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.icons.AppIcons
import app.icons.Close
import app.ui.BackHandler
import app.ui.CTAButton
import app.ui.LoadingScreen
import kotlin.time.Duration
import kotlinx.coroutines.delay as wait

// The design kit of app.ui under the names the lesson screens import.

/** The screen's main action button. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) = CTAButton(text, modifier, enabled, loading, onClick = onClick)

/** The loading placeholder. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = LoadingScreen(modifier)

/** A failure message in place of the content. */
@Composable
fun ErrorMessage(message: String, modifier: Modifier = Modifier) =
    androidx.compose.material3.Text(message, modifier.fillMaxWidth(), color = AppColors.error)

/** Calls [onBack] on the system back gesture. */
@Composable
fun ScreenBackHandler(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(enabled, onBack)

/**
 * A close button that shows only once [delay] has passed since it entered the screen; [onClick]
 * answers whether it handled the tap.
 */
@Composable
fun DelayedCloseButton(
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    delay: Duration,
    modifier: Modifier = Modifier,
    onClick: () -> Boolean
) {
    var shown by remember { mutableStateOf(false) }
    LaunchedEffect(delay) {
        wait(delay)
        shown = true
    }
    if (shown) {
        IconButton(onClick = { onClick() }, modifier = modifier, colors = colors) {
            Icon(AppIcons.Close, contentDescription = "Close")
        }
    }
}

/** A lesson page's rich text. */
@Composable
fun ContentText(content: slate.Document) = app.ui.SlateContent(content)
