/*
 * Connects the app view model's event flow to the UI by collecting it with a UiEventCollector.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController

@Composable
fun HandleUIEvents(
    appViewModel: UnitMassViewModel,
    navigator: NavHostController
){
    val focusManager = LocalFocusManager.current
    // With a Unit key, collection starts once when this enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        appViewModel.actionFlow.collect(UiEventCollector(navController = navigator, focusManager = focusManager))
    }
}
