/*
 * Gets WeightEntryViewModel from Koin, collects its state flow, and renders JourneyStartContent,
 * sending every action back through dispatch.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import org.koin.compose.viewmodel.koinViewModel

@Composable
public fun JourneyStartScreen() {
    val viewModel = koinViewModel<WeightEntryViewModel>()

    val viewModelState by viewModel.stateFlow.collectAsState()

    JourneyStartContent(state = viewModelState) { action ->
        viewModel.dispatch(action)
    }
}
