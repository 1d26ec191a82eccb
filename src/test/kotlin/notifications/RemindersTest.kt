/*
 * Tests reminders and push notifications under Robolectric. Permissions are granted or denied
 * through the shadow application, and notifications are read back from the shadow
 * NotificationManager. The daily reminder is observed as unique WorkManager work named by
 * RemindersServiceAndroid.WORK_NAME. Server and work state are polled with waitUntil because saves
 * and scheduling happen in the background.
 */
package notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.settings.openSettings
import app.settings.serverMe
import app.settings.signInOnboarded
import com.google.firebase.messaging.RemoteMessage
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import so.obvio.lina.data.RemindersServiceAndroid
import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import api.graphql.SettingsInput
import app.sync.DataRepository
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import lanrotix.SocialSetup
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.robolectric.shadows.ShadowLooper
import so.obvio.lina.MainActivity
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

/** Reminders and notifications. */
class RemindersTest : SocialSetup() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * get() blocks on the future and returns every WorkInfo for the unique reminder work.
     */
    private fun reminderWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(RemindersServiceAndroid.WORK_NAME).get()

    /**
     * The shadow NotificationManager returns every notification posted so far in the test.
     */
    private fun posted() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun turningRemindersOnAtSevenPmIsSavedAndSchedulesTheReminder() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInOnboarded()
        openSettings()
        click("Reminders")
        waitForText("Remind me every day at")
        // The first tap opens the reminders screen, and this second tap, made once that screen
        // shows, turns reminders on.
        click("Reminders")
        compose.waitUntil(20_000) { serverMe().remindersEnabled == true }
        // Choosing 07:00 and then PM gives 19:00, which the screen shows next.
        click("07:00")
        click("PM")
        click("OK")
        waitForText("19:00")
        compose.waitUntil(20_000) { serverMe().remindersTime != null }
        // The server stores an instant, so it is read in the system's default time zone before its
        // hour is checked.
        val saved = serverMe().remindersTime!!.toLocalDateTime(TimeZone.currentSystemDefault())
        assertEquals(19, saved.hour)
        compose.waitUntil(20_000) { reminderWork().any { it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun withoutThePermissionNoReminderIsPosted() {
        // Only the providers are started, with no UI. With the permission denied, a direct
        // reminder call must post nothing.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startProviders()
        koin.get<NotificationDispatcher>().showWeighInReminder()
        assertTrue(posted().isEmpty())
    }

    @Test
    fun pushServiceRegistersTheTokenAndShowsAFollowNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInOnboarded()
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // Registering the token is awaited as the raw text "\"pushTokens\":1" in the server's
        // state JSON.
        service.onNewToken("push-token-1")
        compose.waitUntil(20_000) { server("test/state").contains("\"pushTokens\":1") }

        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("category", "USER_STARTED_TO_FOLLOW_YOU")
            .addData("title", "Ada started to follow you")
            .addData("id", "n1")
            .build()
        service.onMessageReceived(message)
        // single() also fails if the follow message posted more than one notification with this
        // title.
        val shown = posted().single { it.extras.getString("android.title") == "Ada started to follow you" }
        // The notification's content intent carries a "screens" extra, which must name the
        // Notifications screen.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertTrue(opened.getStringExtra("screens")!!.contains("Notifications"))
    }

    @Test
    fun theReminderWorkerRemindsWhileTodayHasNoWeighInAndOpensTheLogSheet() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInOnboarded()
        // The id is used later to find this user in the server's state.
        val me = serverMe().id.toString()
        launch()
        // A reminder a few seconds from now: WorkManager runs the daily work once its delay has passed.
        val at = Clock.System.now() + 3.seconds
        runBlocking {
            koin.get<DataRepository>().saveSettings(SettingsInput(remindersEnabled = Optional.present(true), remindersTime = Optional.present(at))).outcome()
        }
        compose.waitUntil(20_000) { reminderWork().any { it.state == WorkInfo.State.ENQUEUED } }
        // The test sleeps until the reminder time plus 500 ms. coerceAtLeast(0) covers a time that
        // has already passed.
        Thread.sleep((at - Clock.System.now()).inWholeMilliseconds.coerceAtLeast(0) + 500)
        // Each poll runs the main looper for up to a second, so the worker's notification can be
        // posted.
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); posted().isNotEmpty() }
        val reminder = posted().single()
        assertEquals("Weigh-in time!", reminder.extras.getString("android.title"))

        // Launching with the reminder's content intent acts as a tap on the notification.
        scenario!!.close()
        scenario = ActivityScenario.launch(shadowOf(reminder.contentIntent).savedIntent)
        waitForText("Log weight")
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(420)
        click("Log weight")
        // Exactly one record for this user on the server shows that the sheet saved the weigh-in.
        compose.waitUntil(20_000) {
            kotlinx.serialization.json.Json.parseToJsonElement(server("test/state")).jsonObject["users"]!!.jsonArray
                .first { it.path("id") == me }.jsonObject["records"]!!.jsonArray.size == 1
        }
        // Once the app reads Me again (here: its next start), today's weigh-in calls the reminder off.
        scenario!!.close()
        launch()
        // Once the app starts again, the reminder work must no longer be enqueued.
        compose.waitUntil(20_000) { reminderWork().none { it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun tappingAFollowPushOpensTheFollowersProfile() {
        val other = otherUser("kit", weight = 77.7)
        signInApp()
        io.sentry.Sentry.close()
        // A tapped push of the system tray hands its data to MainActivity as extras.
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java)
            .putExtra("category", "USER_STARTED_TO_FOLLOW_YOU").putExtra("userId", other.id))
        waitForText("@" + other.username)
        // 77.7 kg ≈ 171.3 lb, shown on the follower's profile.
        waitForText("171.3 lb")
        back()
        // After back the profile is gone and the activity stays RESUMED, so back returned to Home
        // and did not finish the activity.
        compose.waitUntil(10_000) { !isShown("@" + other.username) }
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, scenario!!.state)
    }
}
