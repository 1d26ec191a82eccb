/*
 * Holds the FAQ screen's composable slots as object vals, so callers get the same lambda instances
 * on every recomposition; topBar combines the empty title with the back button.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.BackButton
import app.ui.ShowLoadingScreen

@OptIn(ExperimentalMaterial3Api::class)
object FaqsScreenSingletons {
    // The FAQ top bar shows no title
    val topBarTitle: @Composable () -> Unit = {}

    val backButton: @Composable () -> Unit = { BackButton() }

    val topBar: @Composable () -> Unit = {
        TopAppBar(title = topBarTitle, navigationIcon = backButton)
    }

    /**
     * The receiver is LazyItemScope, so the loading indicator can fill the lazy list's full width.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        ShowLoadingScreen(Modifier.fillParentMaxWidth())
    }
}
