/*
 * Places an indeterminate full-width progress bar in a lazy list and animates it in and out as the
 * pager's refreshLoading value changes between null and non-null.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paging.CachedPager

/**
 * Animated item shown while the pager state has a refresh in progress
 */
class ErrorVisibilityItem(private val state: CachedPager.PagingState) {
    @Composable
    fun LazyItemScope.Content() {
        // Any non-null refreshLoading counts as visible. On entry the row expands and then fades
        // in, and on exit it fades and then shrinks, so the list grows and collapses smoothly
        // instead of jumping.
        AnimatedVisibility(
            visible = state.refreshLoading != null,
            enter = expandVertically() + fadeIn(),
            exit = fadeOut() + shrinkVertically()
        ) { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
    }
}
