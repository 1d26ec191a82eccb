/*
 * Shows a loading spinner and, if loading lasts, a hint message above it. LoadingScreen stacks the
 * hint and the spinner in a top-aligned column. LoadingTakingTooLong starts hidden, waits out its
 * timeout in an effect, then flips a remembered flag that starts an enter animation.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import kotlinx.coroutines.delay

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Slide-in message (drops in from above)
        LoadingTakingTooLong(
            modifier = Modifier
                .padding(bottom = 20.dp)
        )

        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = ColorPalette.pressed,
            trackColor = Color.Transparent
        )
    }
}

@Composable
fun LoadingTakingTooLong(
    modifier: Modifier = Modifier,
    text: String = "This is taking an unusually long time.\nPlease check your internet connection.",
    timeoutMillis: Long = 10_000L
) {
    // Density is read during composition so the slide offset lambda can turn 40 dp into pixels.
    val density = LocalDensity.current
    var visible by remember { mutableStateOf(false) }

    // Keyed on Unit, the effect starts once on entering composition and is cancelled if it leaves
    // first, so the message then never shows. A changed timeoutMillis does not restart it.
    LaunchedEffect(Unit) {
        delay(timeoutMillis)
        visible = true
    }

    // The text slides down from 40 dp above its place, whatever its measured height, while fading
    // from 30% to full opacity.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            initialOffsetY = { fullHeight ->
                with(density) { -40.dp.roundToPx() }
            }
        ) + fadeIn(
            initialAlpha = 0.3f
        )
    ) {
        // While hidden, this content is not composed, so the caller's bottom padding takes space
        // only once the message appears.
        Text(
            text = text,
            modifier = modifier,
            color = ColorPalette.disabled,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }
}
