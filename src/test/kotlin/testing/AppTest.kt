package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import app.core.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import signin.IdentityTokenStandIn
import so.obvio.lina.MainActivity
import so.obvio.lina.MainApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * Base of the job tests: the app as the program starts it (MainApplication and its Koin graph under
 * Robolectric, the GraphQL stand-in server at `lina.baseUrl`, which tools/test.sh starts), driven through
 * its screens with the Compose test rule.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {

    companion object {
        /** Runs before Robolectric creates the application, whose Koin start opens the encrypted preferences. */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() {
            FakeAndroidKeyStore.install()
        }

        val baseUrl: String = System.getProperty("lina.baseUrl") ?: "http://127.0.0.1:8787/"
    }

    /** Stops Koin after each test, even one whose compose rule failed before the test's own code. */
    @get:Rule(order = 0)
    val koinStop = object : ExternalResource() {
        override fun after() {
            stopKoin()
            // WorkManager is one per process, and the next test's application is a new process:
            // its Koin start then sets up a WorkManager of its own, not the last test's.
            for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
                androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            // FileProvider keeps the folders of each authority (the last application's) in a static cache.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    protected var scenario: ActivityScenario<MainActivity>? = null

    /** The program's own Koin graph, as MainApplication started it. */
    val koin: Koin get() = GlobalContext.get()

    @After
    fun stopApp() {
        // Koin is stopped by koinStop, even when closing fails, so one failed test does not fail the next ones.
        scenario?.close()
    }

    /** Launches MainActivity as the launcher does, or with a VIEW intent for [link]. */
    fun launch(link: String? = null) {
        startProviders()
        // Sentry's screenshot and view-hierarchy capture reads the Compose views off the main thread
        // when an event is sent, which the single-threaded test host does not allow; tests report nothing.
        io.sentry.Sentry.close()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        scenario = ActivityScenario.launch(intent)
    }

    /** A device starts the manifest's content providers with the app; Robolectric leaves that to the test. */
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "so.obvio.lina.firebaseinitprovider")
    }

    /** Waits until a node shows [text] (server answers arrive on other threads). */
    fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 20_000) {
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Waits for [condition], running the main looper's queued work between checks: results that
     * other threads post to the main thread (network, IO) run only when the test lets it idle.
     */
    fun waitFor(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
            Thread.sleep(100)
            compose.waitForIdle()
        }
    }

    /** The first node that shows [text], once it is there. */
    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        waitForText(text, substring)
        return compose.onAllNodesWithText(text, substring)[0]
    }

    fun click(text: String, substring: Boolean = false) {
        node(text, substring).performClick()
        compose.waitForIdle()
    }

    fun isShown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    /** The first finished state of a repository call: success or error, within 30 s. */
    suspend fun <T> Flow<Result<T>>.outcome(): Result<T> =
        withTimeout(30_000) { first { it is Result.SuccessState || it is Result.ErrorState } }

    /** Home's bottom-bar tabs, left to right: the clickables along the window's bottom edge. */
    fun bottomBar() = compose.onAllNodes(hasClickAction()).filter(SemanticsMatcher("in the bottom bar") { node ->
        node.boundsInRoot.top > generateSequence(node) { it.parent }.last().boundsInRoot.bottom - 200
    })

    /**
     * Taps the bottom bar's tab at [index] (Home, Education, ..., Profile; the buddy tabs only show once
     * buddies are on); -1 is the last.
     */
    fun tab(index: Int) {
        // Right after a launch the first semantics read can meet the window's own first pass on
        // another thread (Compose's multithreaded-observation check), which counts as not yet.
        waitFor { runCatching { bottomBar().fetchSemanticsNodes().size.let { it >= 3 && it > index } }.getOrDefault(false) }
        bottomBar()[if (index < 0) bottomBar().fetchSemanticsNodes().size + index else index].performClick()
        compose.waitForIdle()
    }

    /** The host's camera app, once the app asks it: it writes a picture into the file the app shares with it, and answers OK. */
    fun takePictureWithTheCamera() {
        val activity = (RuntimeEnvironment.getApplication() as MainApplication).currentActivity!!
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        activity.contentResolver.openOutputStream(request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent())
    }

    /** The user with [id] as the stand-in server holds it (`test/state`: providers, records, ...), if any. */
    fun serverUser(id: String): JSONObject? {
        val users = JSONObject(server("test/state")).getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }.firstOrNull { it.getString("id") == id }
    }

    /** The account that the sign-in stand-in hands out next: [subject], with an e-mail made from it. */
    fun useIdentity(subject: String) {
        IdentityTokenStandIn.subject = subject
        IdentityTokenStandIn.email = "$subject@example.com"
    }

    /** Calls a test hook of the stand-in server (`test/state`, `test/magic-link`, `test/expire-tokens`). */
    fun server(path: String, body: String? = null): String {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }.also { connection.disconnect() }
    }
}
