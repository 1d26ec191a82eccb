/*
 * Builds the title, back button, top bar and contact-row content of the about and contact screen
 * as stored composable lambdas on a single object, so callers pass them around as values. The top
 * bar lambda nests the title and back button lambdas into a Material3 TopAppBar.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import app.ui.BackButton
import app.ui.ColorPalette
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * TopAppBar is marked experimental in Material3, so the opt-in is needed for the top bar lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object SettingsAboutComposables {
    val titleLambda: @Composable () -> Unit = {
        Text(
            "About & Contact",
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }

    /**
     * This renders only BackButton.
     */
    val backButtonLambda: @Composable () -> Unit = { BackButton() }
    /**
     * The same lambda instances are reused for every caller, since they are fields of an object.
     */
    val topBarLambda: @Composable () -> Unit = { TopAppBar(titleLambda, navigationIcon = backButtonLambda) }

    /**
     * RowScope is the receiver, so this can only be invoked where a RowScope is in scope.
     */
    val itemLambda: @Composable RowScope.() -> Unit = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start) {
            // The bold 15sp contact line sits above the 13sp tagline, 2dp apart and start-aligned.
            Text(
                "hello@support.example",
                color = ColorPalette.info,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                "Let's chat — we read every single email",
                color = ColorPalette.border,
                fontSize = 13.sp
            )
        }
    }
}
