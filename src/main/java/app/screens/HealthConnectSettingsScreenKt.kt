/*
 * Shows the Health Connect settings screen: it gets a view model from Koin, collects its state,
 * and sends user choices back to it as Action values through dispatch. The read and write switches
 * show the user's stored choices, and the lifecycle state is also read. Together these decide when
 * a denial warning appears and when the Sync now button is shown. A resume effect dispatches
 * RefreshPermissions so that the permission flags are current whenever the screen comes back.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import health.WeightSyncManager
import app.ui.BackTopBar
import app.ui.ColorPalette
import app.ui.CtaButton
import app.ui.HealthConnectLogo
import app.ui.SettingsListItem
import app.ui.SettingsSwitchListItem
import app.ui.ShadowedContent
import org.koin.androidx.compose.koinViewModel

/**
 * Public entry point that only delegates to the internal composable.
 */
@Composable
fun SettingsHealthScreen() {
    HealthConnectSettingsScreen()
}

@Composable
internal fun HealthConnectSettingsScreen() {
    // The view model comes from Koin. Its state is read through collectAsState, so each new state
    // value recomposes the whole screen.
    val vm: HealthSyncViewModel = koinViewModel()
    val uiState by vm.state.collectAsState()
    // The lifecycle state is held as Compose state, so the denial checks below recompose when the
    // screen pauses or resumes.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()

    // Refresh permissions on resume
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { vm.dispatch(HealthSyncViewModel.Action.RefreshPermissions) }

    // A direction counts as denied only when its switch is on, its permission is missing and the
    // screen is resumed. For example, read on, permission missing and state STARTED gives false,
    // so warnings appear only while resumed, which is when RefreshPermissions is dispatched.
    val readDenied = uiState.meReadAllowed && !uiState.hasReadPermission &&
        lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
    val writeDenied = uiState.meWriteAllowed && !uiState.hasWritePermission &&
        lifecycleState.isAtLeast(Lifecycle.State.RESUMED)

    // The sync button appears only when at least one switch is on, the screen is resumed and no
    // enabled direction is denied. For example, read on with its permission granted and write off
    // gives true, while both switches off gives false.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = { BackTopBar() }, floatingActionButton = {
        val canSyncSomething = (uiState.meReadAllowed || uiState.meWriteAllowed)
        val canSyncNow = canSyncSomething &&
            lifecycleState.isAtLeast(Lifecycle.State.RESUMED) &&
            !readDenied && !writeDenied
        if (canSyncNow) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                // The last-sync summary appears only once a result exists, and its text comes from
                // WeightSyncManager.describeSyncResult.
                uiState.syncResult?.let { result ->
                    val lastSyncSummary = WeightSyncManager.describeSyncResult(result)
                    Text(
                        text = lastSyncSummary,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // The loading flag follows isSyncing. The click only dispatches Sync, and the view
                // model carries out the work.
                CtaButton("Sync now", Modifier.fillMaxWidth().padding(horizontal = 16.dp), loading = uiState.isSyncing, onClick = {
                    vm.dispatch(HealthSyncViewModel.Action.Sync)
                })
            }
        }
    }, floatingActionButtonPosition = FabPosition.Center) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShadowedContent(Modifier.padding(top = 16.dp), Color.Black.copy(alpha = 0.1f), cornerRadius = 16.dp) {
                HealthConnectLogo()
            }
            Spacer(Modifier.height(8.dp))
            Text("Health Connect", fontSize = 36.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // When the provider needs an update, a single setup item replaces both switches. Any
            // other availability status shows the switches.
            if (uiState.availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
                SettingsListItem(
                    text = "Setup Health Connect",
                    onClick = { vm.dispatch(HealthSyncViewModel.Action.SetupHealthConnect) },
                )
            } else {
                // The checked value reflects the stored user choice, not the granted permission.
                // Toggling dispatches the new value, and the view model decides what follows.
                SettingsSwitchListItem(
                    text = "Read weights",
                    checked = uiState.meReadAllowed,
                    onTint = Color(0xFFFF435F),
                    onCheckedChanged = { checked -> vm.dispatch(HealthSyncViewModel.Action.ToggleReadWeights(checked)) },
                )
                // The read warning sits directly under the switch it refers to.
                if (readDenied) {
                    Text(
                        text = "Please allow Scalewise access to read weights in Health\u00A0Connect",
                        color = ColorPalette.selection,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier.padding(bottom = 12.dp).padding(horizontal = 12.dp)
                    )
                }

                // Works the same way as the read switch, but uses the write choice and
                // ToggleWriteWeights.
                SettingsSwitchListItem(
                    text = "Write weights",
                    checked = uiState.meWriteAllowed,
                    onTint = Color(0xFFFF435F),
                    onCheckedChanged = { checked -> vm.dispatch(HealthSyncViewModel.Action.ToggleWriteWeights(checked)) },
                )
                // The write warning shows under the write switch, using the same denial rule as
                // the read warning.
                if (writeDenied) {
                    Text(
                        text = "Please allow Scalewise access to write weights in Health\u00A0Connect",
                        color = ColorPalette.selection,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier.padding(bottom = 12.dp).padding(horizontal = 12.dp)
                    )
                }
            }
        }
    }
}
