/*
 * Shows one FAQ entry chosen by a UUID. FAQScreen gets a view model for that id from Koin, sends
 * it Load when the screen first appears, and collects its state into FAQScreenContent.
 * FAQScreenContent picks what to show from that state. If the FAQ is present, it shows the
 * question, the rich-text answer and a Done button. If there is no FAQ, it shows a loading screen
 * while loading or idle, or an error screen when the result is an error.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.FaqViewModel as FAQViewModel
import app.core.Result
import app.ui.ColorPalette
import app.ui.CompactCtaButton
import app.ui.ErrorScreen
import app.ui.ShowLoadingScreen
import app.ui.SlateUi
import app.ui.theme.FontDefaults
import app.compose.LocalNavController
import analytics.Analytics
import analytics.AnalyticsEvent
import paging.StaleRefreshAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.UUID
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FAQScreen(id: UUID) {
    // Keying by the id string gives each FAQ id its own view model instance, and parametersOf
    // passes the id to its constructor. Without the key, two FAQ screens under the same owner
    // would share the first one's view model.
    val viewModel: FAQViewModel = koinViewModel(
        key = id.toString(),
        parameters = { parametersOf(id) },
    )
    // Reading .value inside the content lambda is what makes the content recompose on each new
    // state.
    val stateState = viewModel.state.collectAsState()

    val fontFamily = FontDefaults.localFontFamilyTitle.current

    // Keyed on Unit, Load is sent once when FAQScreen enters composition, not on each
    // recomposition. It is sent again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.dispatch(FAQViewModel.FaqAction.Load)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    androidx.compose.material3.Text(
                        "Frequently asked questions",
                        color = ColorPalette.disabled,
                        fontSize = 15.sp,
                        fontFamily = fontFamily,
                    )
                },
                modifier = Modifier
                    .shadow(elevation = 1.dp),
                navigationIcon = {
                    val navController = LocalNavController.current
                    IconButton(onClick = { navController?.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorPalette.error,
                    navigationIconContentColor = ColorPalette.disabled,
                    titleContentColor = ColorPalette.disabled,
                ),
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                FAQScreenContent(state = stateState.value, onAction = viewModel::dispatch)
            }
        },
    )
}

@Composable
fun FAQScreenContent(state: FAQViewModel.State, onAction: (FAQViewModel.FaqAction) -> Unit) {
    // The body uses the text font family, while the top bar uses the title family.
    val fontFamily = FontDefaults.localFontFamilyText.current
    val analytics: Analytics = koinInject()

    val faq = state.faq
    val loadingState = state.loadingState

    val verticalScrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(verticalScrollState)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A present faq is shown whatever loadingState holds. The loading and error screens only
        // appear while faq is null. A null faq with a state that is neither loading, idle nor
        // error leaves the column empty.
        if (faq != null) {
            // Keyed on Unit, the view event is logged once while this branch stays composed. If
            // faq changes to another entry without this branch leaving composition, no new event
            // is logged.
            LaunchedEffect(Unit) {
                analytics.logEvent(
                    event = AnalyticsEvent.FaqViewed(id = faq.id, question = faq.question)
                )
            }
            androidx.compose.material3.Text(
                faq.question,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 32.dp),
                color = Color(0xFF1BB8E7),
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
                textAlign = TextAlign.Center,
            )

            // The answer is handed to SlateUi as-is, and its layout is decided there.
            SlateUi.renderSlate(slateContent = faq.answer)

            Spacer(modifier = Modifier.weight(1f))
            // This fixed 20dp keeps a minimum gap between the answer and the button.
            Spacer(modifier = Modifier.height(20.dp))

            val navController = LocalNavController.current
            CompactCtaButton(
                text = "Done",
                modifier = Modifier.fillMaxWidth(),
                // Guards against repeated taps within the cooldown
                onClick = StaleRefreshAction(
                    timestamp = 5.toDuration(DurationUnit.SECONDS),
                    state = remember(5.toDuration(DurationUnit.SECONDS)) { mutableStateOf(null) },
                    navController = navController,
                ),
            )
        } else if (loadingState.isLoading || loadingState.isIdle) {
            ShowLoadingScreen()
        } else if (loadingState is Result.ErrorState) {
            // Inside this branch loadingState is smart-cast to Result.ErrorState, which is what
            // makes error readable here.
            val error = loadingState.error
            ErrorScreen(error = error)
        }
    }
}
