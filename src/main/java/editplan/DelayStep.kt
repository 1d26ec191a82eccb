package editplan

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

// Holds every text input request open without starting it, so no system keyboard is shown.
@OptIn(ExperimentalComposeUiApi::class)
object DelayStep : PlatformTextInputInterceptor {
    /**
     * Suspends until the session is cancelled and never calls nextHandler, so the platform input
     * method is never started.
     */
    override suspend fun interceptStartInputMethod(
        request: PlatformTextInputMethodRequest,
        nextHandler: PlatformTextInputSession
    ): Nothing = awaitCancellation()
}
