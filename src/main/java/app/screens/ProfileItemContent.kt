/*
 * Shows the error message for a paging snapshot inside an animated block. The block expands and
 * fades in when the snapshot has an error, and fades and shrinks away once the error is null
 * again.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import paging.CachedPager

internal class ProfileItemContent(private val snapshot: CachedPager.PagingState) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        AnimatedVisibility(
            visible = snapshot.error != null,
            enter = expandVertically() + fadeIn(),
            exit = fadeOut() + shrinkVertically()
        ) {
            with(ErrorMessageContent(snapshot)) { Content() }
        }
    }
}
