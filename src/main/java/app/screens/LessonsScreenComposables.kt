/*
 * Provides the same back-button top app bar as the journey start screen, plus a lazy-list item
 * that shows a loading screen.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.BackButton
import app.ui.ShowLoadingScreen

object LessonsScreenComposables {
    val emptyContent: @Composable () -> Unit = {}

    val bodyContent: @Composable () -> Unit = {
        BackButton()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    val dialogContent: @Composable () -> Unit = {
        TopAppBar(
            title = emptyContent,
            navigationIcon = bodyContent,
        )
    }

    /**
     * The LazyItemScope receiver makes fillParentMaxWidth available, so this lambda only works as
     * a lazy list item, where the loading screen spans the list's width.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        ShowLoadingScreen(Modifier.fillParentMaxWidth())
    }
}
