/*
 * Drives a wheel-style picker on top of a LazyListState and derives the selection from the visible
 * item that crosses the middle of the viewport. In infinite mode, list indices are shifted by
 * Int.MAX_VALUE / 2 so the list can scroll both ways. selectedIndex removes that shift, and the
 * Saver stores the unshifted value, which the constructor shifts again on restore.
 */
package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

class CupertinoPickerState(
    val infiniteScroll: Boolean,
    private val initialIndex: Int,
) : ScrollableState {
    /**
     * Example: infinite mode with initialIndex 3 starts at list index 1073741826, and non-infinite
     * mode starts at list index 3.
     */
    val scrollState = LazyListState(if (infiniteScroll) initialIndex + (Int.MAX_VALUE / 2) else initialIndex)

    val layoutInfo: LazyListLayoutInfo
        get() = scrollState.layoutInfo

    // size of the item that crosses the vertical middle of the viewport
    val centerItemSize: Int by derivedStateOf {
        centerItem?.size ?: 0
    }
    val centerItem: LazyListItemInfo? by derivedStateOf {
        val info = layoutInfo
        // Picks the first visible item whose bottom edge, measured from the viewport start, lies
        // past half the viewport height. With a 300px viewport and 50px items at offsets 0, 50,
        // 100 and 150, the item at 150 wins, because 100 + 50 is not above 150. The result is null
        // when no items are laid out.
        info.visibleItemsInfo.firstOrNull {
            it.offset + it.size - info.viewportStartOffset > info.viewportSize.height / 2
        }
    }

    /**
     * Set only by scroll(); animateTo and jumpTo call the list state directly and leave this flag
     * unchanged.
     */
    var isUserScrolling by mutableStateOf(false)

    val selectedIndex: Int by derivedStateOf {
        // Falls back to initialIndex while there is no center item. Example: in infinite mode, a
        // center list index of 1073741830 gives 7.
        val index = if (infiniteScroll) centerItem?.let { it.index - (Int.MAX_VALUE / 2) } else centerItem?.index
        index ?: initialIndex
    }

    override val canScrollForward: Boolean
        get() = scrollState.canScrollForward
    override val canScrollBackward: Boolean
        get() = scrollState.canScrollBackward

    override val isScrollInProgress: Boolean
        get() = scrollState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        isUserScrolling = true
        scrollState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollState.dispatchRawDelta(delta)
    }

    // the index is used as is, without the infinite scroll offset
    suspend fun animateTo(index: Int) {
        scrollState.animateScrollToItem(index);
    }
    suspend fun jumpTo(index: Int) {
        val indexWithOffset = if (infiniteScroll) index + (Int.MAX_VALUE / 2) else index
        scrollState.scrollToItem(indexWithOffset);
    }

    @Composable
    fun selectedItemIndex(itemCount: Int): Int {
        // Keyed on itemCount so that the derived state is rebuilt whenever the count changes.
        val index by remember(itemCount) { selectedItemIndexState(itemCount) }
        return index
    }

    fun selectedItemIndexState(itemCount: Int): State<Int> {
        return derivedStateOf { wrapIndex(selectedIndex, itemCount) }
    }

    companion object {
        fun Saver(): Saver<CupertinoPickerState, *> {
            return listSaver(
                save = { listOf<Any>(it.infiniteScroll, it.selectedIndex) },
                restore = {
                    CupertinoPickerState(
                        infiniteScroll = it[0] as Boolean,
                        initialIndex = it[1] as Int
                    )
                }
            )
        }
    }
}
