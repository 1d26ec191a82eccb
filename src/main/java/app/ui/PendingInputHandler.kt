package app.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

/**
 * Interceptor that never passes a request on to the platform, so no input method is started.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object PendingInputHandler : PlatformTextInputInterceptor {
	override suspend fun interceptStartInputMethod(
		request: PlatformTextInputMethodRequest,
		nextHandler: PlatformTextInputSession
	): Nothing {
		// This suspends until the session is cancelled and never hands the request to the
		// platform. Cancellation ends it with CancellationException rather than a return.
		awaitCancellation()
	}
}
