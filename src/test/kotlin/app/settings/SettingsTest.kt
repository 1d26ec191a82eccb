/*
 * Drives the Settings area after signInOnboarded and openSettings, checking what each row shows
 * and which intents it starts. Started activities come from Robolectric's shadow application queue
 * through nextIntent, which removes one intent per call. Tests therefore drain the queue before a
 * tap and take the next intent after it. Server-side results are read through serverMe and
 * serverUser and polled until the app's writes arrive. The Sentry test collects events into a
 * local list through beforeSend, and the provider test registers a browser activity so that http
 * view intents resolve.
 */
package app.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** Settings and support, and the unit choice of the Settings list. */
class SettingsTest : AppTest() {

    /**
     * Returns and removes the oldest intent started as an activity, or null when none is queued,
     * so each call consumes one intent.
     */
    private fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun settingsListReachesItsScreens() {
        signInOnboarded()
        openSettings()
        // Each key is a Settings row and each value a text that only its screen shows, so waiting
        // for the value proves the row led to the right screen.
        val screens = mapOf(
            "Profile" to "Body fat", "Account" to "Delete account", "Community" to "Hide community features",
            "Reminders" to "Remind me every day at", "Feature request" to "Please let us know", "About & contact" to "Privacy policy",
        )
        for ((entry, shown) in screens) {
            click(entry)
            waitForText(shown)
            pressBack()
            // Waiting for the list's last row after pressBack makes sure the next click lands on
            // the Settings list and not on the screen being left.
            waitForText("About & contact")
        }
    }

    @Test
    fun aboutOpensTheLinksAndTheMailComposer() {
        signInOnboarded()
        openSettings()
        click("About & contact")
        waitForText("version 1.0.0", substring = true)
        // Drains any intent started before this point, so the loop reads only the intents started
        // by its own taps.
        nextIntent()
        for ((row, url) in listOf("Terms of usage" to "terms", "Privacy policy" to "privacy-policy", "Sources of recommendations" to "sources")) {
            click(row)
            val intent = nextIntent()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // For example, the Privacy policy row must start a VIEW intent whose URL ends in
            // /privacy-policy/; the URL is the assertion message, so a failure shows it.
            assertTrue(intent.dataString, intent.dataString!!.endsWith("/$url/"))
        }
        click("Contact us")
        assertEquals(Intent.ACTION_SENDTO, nextIntent()!!.action)
    }

    @Test
    fun featureRequestOpensAMailWithTheRequest() {
        signInOnboarded()
        openSettings()
        click("Feature request")
        // Discards whatever was queued so far, so the intent read next is the one started by the
        // mail button.
        nextIntent()
        click("Please let us know")
        val intent = nextIntent()!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // Only the endings are checked: the subject must end with Feature Request, and the body
        // must end with three dots once trailing whitespace is trimmed.
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("Feature Request"))
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.trimEnd().endsWith("..."))
    }

    /** The report reaches Sentry unchanged, an empty one too; Sentry's own hook sees it, and nothing leaves the machine. */
    @Test
    fun reportAnIssueSendsTheTextToSentryAndThanksTheUser() {
        signInOnboarded()
        openSettings()
        val reports = mutableListOf<String>()
        SentryAndroid.init(RuntimeEnvironment.getApplication()) { options ->
            options.dsn = "https://examplePublicKey@o0.ingest.sentry.io/0"
            // beforeSend records each event's formatted message and returns null, which makes
            // Sentry drop the event instead of sending it.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ -> event.message?.formatted?.let { reports += it }; null }
        }
        click("About & contact")
        click("Report an issue")
        waitForText("Is something broken?")
        // Submitting while the field is still empty produces the first report, the empty string.
        click("Report issue")
        waitForText("Thank you for your feedback!")
        // The first node with this text is the description field, which stays on screen after the
        // thanks message.
        compose.onAllNodesWithText("Issue description")[0].performTextInput("Reminder came twice on Sunday")
        click("Report issue")
        waitForText("Reminder came twice on Sunday")
        io.sentry.Sentry.close()
        // Two submissions give two events in order: the empty report first, then the typed one.
        assertEquals(listOf("", "Reminder came twice on Sunday"), reports)
    }

    @Test
    fun unitsChangeToStonesAndFeetAndAreSaved() {
        signInOnboarded()
        openSettings()
        click("Weight unit")
        click("st")
        click("Height unit")
        click("ft")
        // The server is polled for up to 20 seconds until it holds both unit choices, because the
        // clicks return before the save reaches it.
        compose.waitUntil(20_000) { serverMe().let { it.unitWeight == "st" && it.unitHeight == "ft" } }
        waitForText("st"); waitForText("ft")
    }

    @Test
    fun withingsConnectsThroughTheBrowserAndDisconnects() {
        signInOnboarded()
        installBrowser()
        launch("https://vendor.example/settings/withings")
        click("Connect")
        // peekNextStartedActivity leaves the intent queued, so nextIntent below can still take it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val url = nextIntent()!!.dataString!!
        assertTrue(url, url.startsWith(baseUrl + "auth/withings/connect?code="))
        // The browser: the server links the account and redirects to its "connected" page, whose
        // app link opens the app again (here from a cold start).
        server(url.removePrefix(baseUrl))
        // Closing the scenario before launching the connected link makes the app start afresh from
        // that link.
        scenario!!.close()
        launch("https://vendor.example/auth/withings/connected")
        node("Connected")
        // After the round trip, exactly one provider is linked; after Disconnect, the list must be
        // empty.
        assertEquals(listOf("WITHINGS"), serverProviders())
        click("Disconnect")
        waitForText("Connect")
        assertTrue(serverProviders().isEmpty())
    }

    @Test
    fun supportUsOpensThePaywallRoute() {
        signInOnboarded()
        launch("https://vendor.example/settings/account")
        click("Support Us")
        waitForText("Only implemented on iOS")
    }

    /** A browser on the device, for the http pages the app opens (the stand-in server's). */
    private fun installBrowser() {
        // Registers an activity whose filter accepts VIEW intents with http data in the default
        // category, which implicit intents sent to startActivity must match.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") },
        )
    }

    private fun serverProviders(): List<String> {
        val user = serverUser(serverMe().id.toString())!!
        // Reads the user's providers array into a list of strings; an empty array gives an empty
        // list.
        return (0 until user.getJSONArray("providers").length()).map { user.getJSONArray("providers").getString(it) }
    }
}
