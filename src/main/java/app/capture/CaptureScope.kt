package app.capture

/**
 * Handed to the content of [captureComposable]; the content calls [capture] once it is drawn, and the
 * capture resumes with the bitmap.
 */
class CaptureScope(val capture: suspend () -> Unit)
