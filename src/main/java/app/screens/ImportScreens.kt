/*
 * Two import screens share one layout, ImportScreenContent: a status message and a single button
 * under the settings top bar. Each screen keeps its status text in remembered state and replaces
 * it with the outcome of a coroutine launched in the composition's scope, so leaving the screen
 * cancels a running import.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Result
import app.ui.ColorPalette
import app.ui.CompactCtaButton
import com.mohamedrejeb.calf.io.readByteArray
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import health.HealthConnect
import importer.ImportManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject

/** The Home menu's "Import from JSON": picks a JSON file of weigh-ins and hands it to ImportManager. */
@Composable
fun ImportMenuScreen() {
    val importManager = koinInject<ImportManager>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf("Choose a JSON file: an array of {\"date\", \"weight\"} in kilograms.") }
    val picker = rememberFilePickerLauncher(
        type = FilePickerFileType.Custom(listOf("application/json")),
        selectionMode = FilePickerSelectionMode.Single,
    ) { files ->
        val file = files.firstOrNull() ?: return@rememberFilePickerLauncher
        scope.launch {
            // The file is read on the IO dispatcher and decoded as UTF-8.
            val json = withContext(Dispatchers.IO) { file.readByteArray(context).decodeToString() }
            message.value = runCatching {
                // Waits for the first result that is no longer loading. If the flow ends without
                // one, first throws, and runCatching turns that, like any other exception raised
                // by the import, into the "Not a weigh-in file" message.
                when (val result = importManager.importJson(json).first { it !is Result.LoadingState }) {
                    is Result.SuccessState -> "Imported"
                    is Result.ErrorState -> "Import failed: ${result.error}"
                    else -> "Nothing to import"
                }
            }.getOrElse { "Not a weigh-in file: ${it.message}" }
        }
    }
    ImportScreenContent("Import from JSON", message.value, "Choose file") { picker.launch() }
}

/** The Home menu's "Import from Health Connect": reads the weights there and uploads the new ones. */
@Composable
fun ImportHealthConnectScreen() {
    val healthConnect = koinInject<HealthConnect>()
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf("Reads the weights in Health Connect and adds them to your log.") }
    ImportScreenContent("Import from Health Connect", message.value, "Import") {
        scope.launch {
            // A null from syncWeights means Health Connect cannot be used; otherwise the count is
            // shown, for example "Imported 3 weigh-ins", and this includes 0.
            message.value = healthConnect.syncWeights()?.let { "Imported $it weigh-ins" }
                ?: "Health Connect is not available"
        }
    }
}

@Composable
private fun ImportScreenContent(title: String, message: String, action: String, onAction: () -> Unit) {
    // The 20dp side margin is applied outside the Scaffold's insets, so both add up.
    Scaffold(topBar = { SettingsTopBar(title) }) { paddings ->
        Column(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxSize().padding(paddings),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The message is drawn in the palette's border colour.
            Text(text = message, color = ColorPalette.border, fontSize = 15.sp)
            CompactCtaButton(text = action, onClick = onAction)
        }
    }
}
