/*
 * Shows a screen where the user picks a username, with state held in a view model built from the
 * initial name. Each keystroke sends SetUsername. The main button sends Save with the normalized
 * name, the source mode and the onNext callback. The screen reads saveLoadingState to show an
 * error message or a taken-name notice, and to decide whether the button is enabled. Analytics
 * logs a view when the screen opens and a skip from either the back button or "Maybe later". In
 * onboarding mode, "Maybe later" calls onNext(null) directly.
 */
package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Result
import app.graphql.IsUsernameAvailableQuery
import app.icons.AppIcons
import app.icons.UserGroupIcon
import app.ui.BackButton
import app.ui.CtaButton
import app.ui.SecondaryButton
import app.ui.TextField
import app.ui.heading
import app.ui.ColorPalette
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The source value sets the main button's label, decides whether "Maybe later" appears, and its
 * name is sent with every analytics event. This function calls onNext only with null; on save,
 * onNext is handed to the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickUsernameScreen(
    source: ProfileFlowMode,
    username: String = "",
    onNext: (String?) -> Unit
) {
    // The username argument reaches the view model only through this parameter. The field shows
    // state.username, not the argument, so later changes to the argument are not read here.
    val vm = koinViewModel<UsernameViewModel> { parametersOf(username) }
    val analytics = koinInject<Analytics>()
    // Reading through the delegate makes the screen recompose on each new state that vm.state
    // emits.
    val state by vm.state.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so it runs once each time the screen enters composition. The 200 ms wait lets
    // the TextField attach focusRequester first, because requestFocus on an unattached requester
    // fails. The view event is logged only after focus is requested.
    LaunchedEffect(Unit) {
        delay(200)
        focusRequester.requestFocus()
        analytics.track(AnalyticsEvent.UsernameScreenViewed(source.name))
    }
    // The back button clears focus and logs the same SkipClicked event as "Maybe later", but it
    // does not call onNext. Its lambda returns false to BackButton.
    Scaffold(
        topBar = {
            TopAppBar(title = {

            }, navigationIcon = {
                BackButton(onClick = {
                    focusManager.clearFocus()
                    analytics.track(AnalyticsEvent.SkipClicked(source.name))
                    false
                })
            })
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .imePadding()
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.weight(1f))

            Icon(
                imageVector = AppIcons.UserGroupIcon,
                contentDescription = null,
                modifier = Modifier.size(40.dp).align(Alignment.CenterHorizontally),
                tint = ColorPalette.primaryContainer
            )

            heading(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 40.dp),
                text = "Together, it\u2019s easier",
                subtitle = "Connect with others and stay motivated!"
            )

            // The placeholder follows state.male. The "@" prefix is muted and normal weight while
            // the field is empty, and primary and medium weight once anything is typed. It is only
            // shown, never stored in state.username.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                value = state.username,
                label = "Choose username",
                placeholder = if (state.male) "@romeo92" else "@juliet92",
                fontSize = 20.sp,
                focusRequester = focusRequester,
                prefix = {
                    Text(
                        "@",
                        color = if (state.username.isEmpty()) ColorPalette.muted else ColorPalette.primary,
                        fontSize = 20.sp,
                        fontWeight = if (state.username.isEmpty()) FontWeight.Normal else FontWeight.Medium
                    )
                },
                onValueChange = { vm.onAction(UsernameViewModel.UsernameAction.SetUsername(it)) }
            )

            // Only an error or a success produces a message here; idle and loading states fall to
            // the empty branch and show nothing.
            when (val saveLoadingState = state.saveLoadingState) {
                is Result.ErrorState -> {
                    // The error text comes straight from the state, so its wording is whatever the
                    // view model stored.
                    Text(
                        saveLoadingState.error,
                        modifier = Modifier
                            .padding(horizontal = 40.dp)
                            .padding(bottom = 20.dp),
                        color = ColorPalette.error,
                        textAlign = TextAlign.Center
                    )
                }

                is Result.SuccessState<*> -> {
                    // Any success stored in saveLoadingState must hold
                    // IsUsernameAvailableQuery.Data, or this cast throws; the button's enabled
                    // check further down makes the same cast.
                    val isUsernameAvailable =
                        (saveLoadingState.data as IsUsernameAvailableQuery.Data)
                            .isUsernameAvailable
                    // A success reporting true shows nothing, so the notice appears only when the
                    // query says the name is unavailable.
                    if (!isUsernameAvailable) {
                        Text(
                            "Username is already taken",
                            modifier = Modifier
                                .padding(horizontal = 40.dp)
                                .padding(bottom = 20.dp),
                            color = ColorPalette.error,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                else -> {}
            }

            Spacer(Modifier.weight(1f))

            val saveLoadingState = state.saveLoadingState
            // The button is enabled before a check (the check runs on its tap), while it is loading,
            // or after a success that reports the name as available. It is disabled after an error
            // or a taken name until the name is edited. Save receives the
            // trimmed, lowercased name, so "  Romeo92 " is saved as "romeo92". The field itself
            // keeps what was typed.
            CtaButton(
                text = if (source == ProfileFlowMode.onboarding) "Continue" else "Done",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                enabled = saveLoadingState.isIdle || saveLoadingState.isLoading
                        || (saveLoadingState is Result.SuccessState<*> &&
                        (saveLoadingState.data as IsUsernameAvailableQuery.Data).isUsernameAvailable),
                onClick = {
                    vm.onAction(
                        UsernameViewModel.UsernameAction.Save(
                            state.username.trim().lowercase(), source, onNext
                        )
                    )
                }
            )
            // "Maybe later" exists only during onboarding. It bypasses the view model and any
            // save, clearing focus and calling onNext(null), so a typed name is discarded.
            if (source == ProfileFlowMode.onboarding) {
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 20.dp),
                    text = "Maybe later",
                    onClick = {
                        analytics.track(AnalyticsEvent.SkipClicked(source.name))
                        focusManager.clearFocus()
                        onNext(null)
                    }
                )
            }
        }
    }
}
