package app.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.BackButton

/**
 * The top bar of the settings screens: the screen's title in bold 17sp, centred, with the back
 * button (the compiled lambdas in SettingsTitle/SettingsDivider/SettingsScaffold and
 * SettingsFeatureRequestTitle/SettingsFeatureRequestScaffold draw the same bar).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(title: String = "Settings") {
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        },
        navigationIcon = { BackButton() },
    )
}
