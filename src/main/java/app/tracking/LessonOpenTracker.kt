package app.tracking

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Counts the lessons opened in this run of the app; the lesson screen reports each opening.
 */
class LessonOpenTracker {
    private val mutableOpenedCount = MutableStateFlow(0)
    val openedCount: StateFlow<Int> = mutableOpenedCount.asStateFlow()

    fun onLessonOpened() {
        mutableOpenedCount.update { it + 1 }
    }
}
