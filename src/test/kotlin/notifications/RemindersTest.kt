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
import testing.AppTest

/** Reminders and notifications (issue 15). */
class RemindersTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun reminderWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(RemindersServiceAndroid.WORK_NAME).get()

    private fun posted() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun turningRemindersOnAtSevenPmIsSavedAndSchedulesTheReminder() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signInOnboarded()
        openSettings()
        click("Reminders")
        waitForText("Remind me every day at")
        click("Reminders")
        compose.waitUntil(20_000) { serverMe().remindersEnabled == true }
        click("07:00")
        click("PM")
        click("OK")
        waitForText("19:00")
        compose.waitUntil(20_000) { serverMe().remindersTime != null }
        val saved = serverMe().remindersTime!!.toLocalDateTime(TimeZone.currentSystemDefault())
        assertEquals(19, saved.hour)
        compose.waitUntil(20_000) { reminderWork().any { it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun theWeighInReminderOpensTheWeightLogSheet() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startProviders()
        koin.get<NotificationDispatcher>().showWeighInReminder()
        val reminder = posted().single()
        assertEquals("Weigh-in time!", reminder.extras.getString("android.title"))
        val opened = shadowOf(reminder.contentIntent).savedIntent
        assertTrue(opened.getStringExtra("screens")!!.contains("WeightLogSheet"))
    }

    @Test
    fun withoutThePermissionNoReminderIsPosted() {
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
        service.onNewToken("push-token-1")
        compose.waitUntil(20_000) { server("test/state").contains("\"pushTokens\":1") }

        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("category", "USER_STARTED_TO_FOLLOW_YOU")
            .addData("title", "Ada started to follow you")
            .addData("id", "n1")
            .build()
        service.onMessageReceived(message)
        val shown = posted().single { it.extras.getString("android.title") == "Ada started to follow you" }
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertTrue(opened.getStringExtra("screens")!!.contains("Notifications"))
    }
}
