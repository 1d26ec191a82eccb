package so.obvio.lina.data

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sync.RemindersService
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import notifications.NotificationDispatcher

/**
 * Android side of the weigh-in reminder. ReminderSync reports the reminder time while reminders are
 * on and today has no weigh-in, and null otherwise; this schedules a daily WeighInReminderWorker at
 * that time of day, or cancels it.
 */
class RemindersServiceAndroid(
    private val context: Context,
) : RemindersService {

    override fun onEvent(event: Instant?) {
        val workManager = WorkManager.getInstance(context)
        if (event == null) {
            workManager.cancelUniqueWork(WORK_NAME)
            return
        }
        // Only the time of day of the reminder timestamp counts, in the device's time zone.
        val timeZone = TimeZone.currentSystemDefault()
        val now = Clock.System.now()
        val reminderTime = event.toLocalDateTime(timeZone).time
        var next = now.toLocalDateTime(timeZone).date.atTime(reminderTime).toInstant(timeZone)
        if (next <= now) {
            next = next.plus(1, DateTimeUnit.DAY, timeZone)
        }
        val request = PeriodicWorkRequestBuilder<WeighInReminderWorker>(1, TimeUnit.DAYS)
            .setInitialDelay((next - now).inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }

    /**
     * Posts the weigh-in reminder, which opens the weight-log sheet.
     */
    class WeighInReminderWorker(
        context: Context,
        params: WorkerParameters,
        private val notificationDispatcher: NotificationDispatcher,
    ) : Worker(context, params) {
        override fun doWork(): Result {
            notificationDispatcher.showWeighInReminder()
            return Result.success()
        }
    }

    companion object {
        const val WORK_NAME = "weighInReminder"
    }
}
