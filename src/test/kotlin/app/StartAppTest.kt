package app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest
import java.io.File

/**
 * The start: launches the app's launcher activity under Robolectric against the server at `lina.baseUrl`
 * (the GraphQL stand-in), as a new install. `tools/start.sh` runs this class: it prints the texts of the
 * first screen and saves a screenshot PNG to `lina.screenshot` (default target/start-screen.png);
 * `-Dlina.deepLink=URL` starts with that link instead of the launcher intent.
 */
class StartAppTest : AppTest() {

    @Test
    fun launchingShowsTheFirstScreen() {
        val link = System.getProperty("lina.deepLink")
        launch(link)
        if (link == null) waitForText("I already have an account") else compose.waitForIdle()
        val texts = shownTexts()
        val file = File(System.getProperty("lina.screenshot") ?: "target/start-screen.png")
        file.parentFile?.mkdirs()
        val window = (compose.onAllNodes(isRoot())[0].fetchSemanticsNode().root as ViewRootForTest).view.rootView
        val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== Screenshot: ${file.absolutePath}")
        if (link == null) {
            assertTrue(texts.toString(), "Let’s get started!" in texts && "I already have an account" in texts)
        }
    }

    @Test
    fun signInLinkOpensTheLoginScreen() {
        launch("https://vendor.example/auth/sign-in")
        waitForText("or sign in with", substring = true)
        assertTrue(shownTexts().toString(), isShown("Sign in with Google"))
    }

    /** Prints and returns the texts on the screen. */
    private fun shownTexts(): List<String> {
        val roots = compose.onAllNodes(isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false)
        val texts = roots.flatMap { texts(it) }
        println("=== First screen texts:")
        texts.forEach { println("  $it") }
        return texts
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
