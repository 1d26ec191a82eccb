package lanrotix

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls both lists back to their first item, one after the other.
private suspend fun CoroutineScope.loadSequenceLambda(
  first: LazyListState,
  second: LazyListState,
) {
  first.scrollToItem(0)
  // Runs only after the first scroll finishes, since scrollToItem suspends.
  second.scrollToItem(0)
}
