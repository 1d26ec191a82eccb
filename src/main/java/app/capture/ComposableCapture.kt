/*
 * Renders a composable off-screen and returns its drawing as an ImageBitmap. captureComposable
 * shows an invisible Presentation window on the given display and hosts a ComposeView sized to the
 * requested size in pixels. It records the drawn content into a graphics layer and suspends until
 * the content signals through its CaptureScope. It then dismisses the window and returns the
 * bitmap. withVirtualDisplay runs a suspend block against a 1x1 virtual display and releases it
 * afterwards; that display can be passed as the display argument.
 */
package app.capture

import android.app.Presentation
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Surface
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.toIntSize
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun captureComposable(
    context: Context,
    size: DpSize,
    density: Density = Density(context),
    display: Display = getDisplayManager(context).getDisplay(Display.DEFAULT_DISPLAY),
    content: @Composable (CaptureScope) -> Unit,
): ImageBitmap {
    val presentation = Presentation(context.applicationContext, display)
    // ComposeView looks up lifecycle and saved-state owners through the view tree when attached,
    // so they are set on the window's root; alpha 0 keeps the window from being seen.
    presentation.window?.decorView?.let {
        it.setViewTreeLifecycleOwner(ProcessLifecycleOwner.get())
        it.setViewTreeSavedStateRegistryOwner(LifecycleHolder.getInstance())
        it.setAlpha(0f)
    }

    val composeView = ComposeView(context)
    run {
        // For example, 100x50 dp at density 2 gives 200x100 px; toIntSize truncates, so any side
        // under one pixel becomes 0 and is rejected below.
        val size = density.run { size.toSize() }.toIntSize()
        if (size.width <= 0 || size.height <= 0) {
            throw IllegalArgumentException("pixel size must not have zero dimension")
        }
        composeView.setLayoutParams(ViewGroup.LayoutParams(size.width, size.height))
    }
    // Passing the same layout params makes the window take the computed pixel size.
    presentation.setContentView(composeView, composeView.layoutParams)
    presentation.show()
    // The content is recorded into a graphics layer; the scope handed to it resumes with the bitmap.
    val bitmap = suspendCoroutine { continuation ->
        composeView.setContent {
            val graphicsLayer = rememberGraphicsLayer()
            Box(
                modifier = Modifier
                    .size(size)
                    .drawWithContent {
                        graphicsLayer.record { this@drawWithContent.drawContent() }
                    }
            ) {
                // The coroutine resumes only when content invokes the scope's callback, and the
                // callback must run exactly once, since a second resume of the same continuation
                // throws; until it runs, the presentation stays shown.
                content(CaptureScope { continuation.resume(graphicsLayer.toImageBitmap()) })
            }
        }
    }
    // Dismissal happens only after the bitmap is obtained, so a failure before this point leaves
    // the window shown.
    presentation.dismiss()
    return bitmap
}

fun getDisplayManager(context: Context) =
    context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

suspend fun <T> withVirtualDisplay(context: Context, subroutine: suspend (Display) -> T): T {
    val texture = SurfaceTexture(false)
    val surface = Surface(texture)
    // The display is 1x1 pixels at 72 dpi and, with OWN_CONTENT_ONLY, shows only windows placed on
    // it.
    val virtualDisplay = getDisplayManager(context).createVirtualDisplay(
        "virtualDisplay",
        1, 1, 72,
        surface,
        DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
    )

    try {
        return subroutine.invoke(virtualDisplay.display)
    } finally {
        virtualDisplay.release()
        surface.release()
        texture.release()
    }
}
