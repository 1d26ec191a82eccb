package notifications

import app.account.Screen
import app.sync.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import paging.DurationFormatter

/**
 * Holds the screen stack a notification tap asks MainActivity to open, until the navigation
 * host has pushed it and calls [clear].
 */
class BackupManager(
    private val repository: DataRepository,
    private val coroutineScope: CoroutineScope,
    private val locale: DurationFormatter,
) {
    private val pendingRoutes = MutableStateFlow<List<Screen>?>(null)

    /** The stack waiting to be opened; null when nothing is pending. */
    val routes: StateFlow<List<Screen>?> = pendingRoutes.asStateFlow()

    /** Called from MainActivity.onCreate: a new activity starts with nothing pending. */
    fun initialize() {
        pendingRoutes.value = null
    }

    fun restoreScreens(screens: List<Screen>) {
        pendingRoutes.value = screens
    }

    fun clear() {
        pendingRoutes.value = null
    }

    companion object {
        /** The stack a tap on a notification of this category opens; null for an unknown one. */
        fun categoryScreens(category: String, extras: Map<String, String>): List<Screen>? =
            LinaNotificationManager.parseIntent(category, extras)
    }
}
