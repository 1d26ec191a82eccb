/*
 * Shows a confirmation screen after a username is chosen, greeting the user by the given name
 * above a short message and a Continue button. Both the top-bar close action and Continue leave
 * the screen through resetAccount, which pops three entries off the navigation back stack obtained
 * from LocalNavController. Continue goes through a five-second debounce held in remembered state,
 * so repeated taps within that window do nothing. The close button has no such guard.
 */
package lanrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.compose.LocalNavController
import app.ui.CtaButton
import app.ui.CloseButton as ShowCloseButton
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickUsernameSuccessScreen(
    username: String,
) {
    val navController = LocalNavController.current
    // The close action in the top bar calls resetAccount directly, so each tap on it pops again
    // with no debounce.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {},
                actions = {
                    ShowCloseButton(
                        modifier = Modifier.padding(end = 8.dp),
                        action = {
                            resetAccount(navController)
                        },
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier.padding(innerPadding).padding(bottom = 12.dp)
                    .imePadding()
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one after the text block split the free height equally (weight
            // 1f each), which centres the greeting vertically and pushes the Continue button to
            // the bottom. imePadding on the column keeps the button above the keyboard.
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.Start).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The username is inserted exactly as given, so an empty name yields
                        // "Welcome, !".
                        Text("Welcome, $username!",
                            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 12.dp).fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Row(
                        modifier = Modifier.align(Alignment.Start).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("🎉",
                            modifier = Modifier.align(Alignment.CenterVertically).fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            fontSize = 40.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    Row(
                        modifier = Modifier.align(Alignment.Start).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("Now you can follow the journeys of others, " +
                                "react and comment on their progress",
                            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 12.dp).fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            Spacer(Modifier.weight(1f))

            // Simple debounce implementation for continue button
            val debounceInterval: Duration? = 5.toDuration(DurationUnit.SECONDS)
            // Holds the instant of the last accepted Continue tap and stays null until the first
            // one. It is keyed on debounceInterval, which equals the same five seconds on every
            // recomposition, so the stored instant survives recompositions.
            val clickCounter =
                remember(debounceInterval) {
                    mutableStateOf<Instant?>(null)
                }
            fun onContinueClick() {
                // don't trigger again if interval is not passed
                if (clickCounter.value != null) {
                    // A tap is dropped while the last tap plus the interval is still at or after
                    // now. With a last tap at 0 s, a tap at 3 s is ignored (5 >= 3) and one at 6 s
                    // passes (5 < 6). A null interval would block every tap after the first.
                    if (debounceInterval == null ||
                        clickCounter.value!!.plus(debounceInterval) >= Clock.System.now()
                    ) {
                        return
                    }
                }

                // The timestamp is recorded before navigating, so any later tap is measured from
                // this accepted one.
                clickCounter.value = Clock.System.now()
                resetAccount(navController)
            }
            // CtaButton takes the click lambda as its trailing argument, so every press goes
            // through onContinueClick rather than calling resetAccount directly.
            CtaButton("Continue",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp),
            ) { onContinueClick() }
        }
    }
}

/**
 * Pops the back stack three times, one entry per call. A null controller makes it a no-op, and a
 * pop on an empty stack only returns false.
 */
private fun resetAccount(navController: NavHostController?) {
    navController?.popBackStack()
    navController?.popBackStack()
    navController?.popBackStack()
}
