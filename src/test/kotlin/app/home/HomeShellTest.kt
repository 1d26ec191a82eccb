package app.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import app.settings.serverMe
import lanrotix.SocialSetup
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Home shell's bottom bar and its badges, which come from the server's counts. */
class HomeShellTest : SocialSetup() {

    /** Whether the [index]th tab shows the red badge dot (the theme's error colour), in a drawing of the window. */
    private fun hasBadge(index: Int): Boolean {
        compose.waitForIdle()
        val tab = bottomBar()[index].fetchSemanticsNode()
        val window = (tab.root as ViewRootForTest).view.rootView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        val box = tab.boundsInRoot
        return (box.left.toInt() until box.right.toInt()).any { x ->
            (box.top.toInt() until box.bottom.toInt()).any { y ->
                val p = image.getPixel(x, y)
                Color.red(p) > 150 && Color.green(p) < 120 && Color.blue(p) < 140
            }
        }
    }

    @Test
    fun anUnreadChatOnTheServerBadgesTheMessagesTab() {
        val other = otherUser("bea")
        val me = signInApp()
        chatFrom(other, me, "hello there")
        launch()
        compose.waitUntil(20_000) { bottomBar().fetchSemanticsNodes().size >= 4 }
        val tabs = bottomBar().fetchSemanticsNodes().size
        // The window is captured outside waitUntil, whose condition may not wait for a frame.
        val end = System.currentTimeMillis() + 20_000
        while (!hasBadge(tabs - 1) && System.currentTimeMillis() < end) { Thread.sleep(200) }
        // Messages is badged for the unread chat, Education when the server lets the next lesson unlock.
        val expected = listOfNotNull(1.takeIf { serverMe().lessonsCanUnlockNextDay }, tabs - 1)
        assertEquals(expected, (0 until tabs).filter { hasBadge(it) })
    }
}
