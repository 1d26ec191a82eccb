/*
 * Shows a welcome screen with an image that bobs up and down and a second image that stretches in
 * step, a headline and tagline in a scrolling area, and a bottom action area. On first composition
 * it tracks a one-time FirstLaunch event, then a WelcomeShown event with the weight unit and font
 * scale, and then asks the view model to load. The view model's state decides whether the bottom
 * area shows a progress spinner or the two buttons, with an error line above them when loading
 * failed. Button taps only call the callbacks passed in by the caller.
 */
package app.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.WelcomeViewModel
import app.account.WelcomeViewModel.WelcomeAction
import app.core.Result
import app.resources.Res
import app.resources.bodyFatMale2
import app.resources.composeMultiplatform
import app.sync.AppConfig
import app.sync.UserPreferences
import app.ui.ColorPalette
import app.ui.CtaButton
import app.ui.secondaryButton
import kotlinx.coroutines.flow.first
import app.resources.painterResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import paging.DurationFormatter

@Composable
fun WelcomeScreen(
    onGetStartedClick: () -> Unit,
    onAlreadyHaveAccountClick: () -> Unit,
) {
    val vm = koinViewModel<WelcomeViewModel>()
    val durationFormatter = koinInject<DurationFormatter>()
    val analytics = koinInject<Analytics>()
    val userPreferences = koinInject<UserPreferences>()
    val appConfig = koinInject<AppConfig>()
    // Each new value from vm.state recomposes the screen; only waitForServer and meLoadingState
    // are read below.
    val uiState by vm.state.collectAsState()

    // Runs from 0 to 1 over 1500 ms and then back from 1 to 0, forever; both images read this one
    // value, so they move together.
    val fraction = rememberInfiniteTransition().animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse)
    )

    // Keyed on Unit, so it runs once when the screen enters composition and not on recompositions;
    // the steps run in order, so Load is dispatched only after both analytics calls.
    LaunchedEffect(Unit) {
        // Setting the flag right after tracking means later showings read true and skip the
        // FirstLaunch event.
        if (!userPreferences.firstWelcomedFlow.first()) {
            analytics.track(AnalyticsEvent.FirstLaunch)
            userPreferences.setFirstWelcomed(true)
        }
        // first() suspends until the formatter's weight unit flow emits, so WelcomeShown and the
        // Load dispatch wait for that value.
        val weightUnit = durationFormatter.weightUnit.first()
        val fontScale = appConfig.fontScale
        analytics.track(AnalyticsEvent.WelcomeShown(weightUnit, fontScale))

        vm.dispatch(WelcomeAction.Load)
    }

    // The inner column with weight(1f) takes all height left over after the bottom area, which
    // keeps the buttons pinned to the bottom.
    Column(modifier = Modifier.safeContentPadding().padding(bottom = 12.dp).fillMaxSize()) {
        // Scrolling inside the weighted area lets long text at a large font scale scroll instead
        // of pushing the buttons off screen.
        Column(
            modifier = Modifier.weight(1f).padding(bottom = 12.dp).verticalScroll(rememberScrollState())
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Vertical offset is fraction * 20 - 10 dp, so fraction 0 gives -10 dp, 0.5 gives
                // 0 and 1 gives +10 dp; the lambda form of offset reads the animated value while
                // placing, not while composing.
                Image(
                    painter = painterResource(Res.drawable.bodyFatMale2),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 20.dp).width(200.dp).offset { IntOffset(0.dp.roundToPx(), ((fraction.value * 20) - 10).dp.roundToPx()) }
                )
                // Sits at the bottom centre of the box; scaleX follows fraction, so it is widest
                // (249 dp) when the upper image is at its lowest point and shrinks to nothing when
                // it is highest.
                Image(
                    painter = painterResource(Res.drawable.composeMultiplatform),
                    contentDescription = null, // decorative
                    modifier = Modifier.align(Alignment.BottomCenter).size(249.dp, 22.dp).graphicsLayer {
                        scaleX = fraction.value
                    }
                )
            }

            Text(
                "Weight tracking.\nSimple, yet\npowerful.",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 32.dp),
                fontSize = 42.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-1).sp,
                textAlign = TextAlign.Center,
                lineHeight = 48.sp,
            )
            Text(
                "Your daily companion for weight loss, weight gain, or lifelong maintenance",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 32.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
        }

        // animateContentSize smooths the height change when the spinner is swapped for the
        // buttons.
        Column(modifier = Modifier.fillMaxWidth().animateContentSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // While waitForServer is true, the buttons are not shown, so neither callback can be
            // triggered.
            if (uiState.waitForServer) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(bottom = 16.dp).width(32.dp),
                    color = ColorPalette.pressed,
                    trackColor = Color.Transparent,
                )
            }
            else {
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val meLoadingState = uiState.meLoadingState
                    // The message appears only for an error state, and the buttons below still
                    // show, so the user can continue or sign in.
                    if (meLoadingState is Result.ErrorState) {
                        Text(
                            "There was an error during account loading. Please use sign in or try again later.",
                            modifier = Modifier.padding(horizontal = 16.dp),
                            fontSize = 13.sp,
                            color = ColorPalette.selection,
                            textAlign = TextAlign.Center,
                        )
                    }

                    CtaButton(
                        text = "Let’s get started!",
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        onGetStartedClick()
                    }
                    secondaryButton(
                        text = "I already have an account",
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        onAlreadyHaveAccountClick()
                    }
                }
            }
        }
    }
}
