package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import so.obvio.lina.MainActivity
import testing.FakeAndroidKeyStore
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start: launches the app's launcher activity under Robolectric against the server at `lina.baseUrl`
 * (the GraphQL stand-in), as a new install. `tools/start.sh` runs this class: it prints the texts of the
 * first screen and saves a screenshot PNG to `lina.screenshot` (default target/start-screen.png);
 * `-Dlina.deepLink=URL` starts with that link instead of the launcher intent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class StartAppTest {

    companion object {
        /** Runs before Robolectric creates the application, whose Koin start opens the encrypted preferences. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() {
            FakeAndroidKeyStore.install()
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun launchingShowsTheFirstScreen() {
        val link = System.getProperty("lina.deepLink")
        val texts = start(link?.let { viewIntent(it) }, System.getProperty("lina.screenshot") ?: "target/start-screen.png") {
            link != null || "I already have an account" in it
        }
        if (link == null) {
            assertTrue(texts.toString(), "Let’s get started!" in texts && "I already have an account" in texts)
        }
    }

    @Test
    fun signInLinkOpensTheLoginScreen() {
        val texts = start(viewIntent("https://vendor.example/auth/sign-in"), null) { texts -> texts.any { it.startsWith("or sign in with") } }
        assertTrue(texts.toString(), texts.any { it.startsWith("or sign in with") })
    }

    private fun viewIntent(url: String) =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(url))

    /** Launches the activity, lets its first frames and server answers run, and returns the texts shown. */
    private fun start(intent: Intent?, screenshot: String?, shown: (List<String>) -> Boolean): List<String> {
        // A device starts the manifest's content providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "so.obvio.lina.firebaseinitprovider")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        val decor = activity.window.decorView
        var texts = emptyList<String>()
        // Up to 30 s: the first frames, the startup effects and the first server answers run.
        for (step in 0 until 300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            texts = composeRoots(decor).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (step >= 10 && shown(texts)) break
        }
        val sl = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        println("=== First screen texts:")
        texts.forEach { println("  $it") }
        if (screenshot != null) {
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File(screenshot)
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== Screenshot: ${file.absolutePath}")
        }
        return texts
    }

    private fun composeRoots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
