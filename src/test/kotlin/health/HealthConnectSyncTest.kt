/*
 * Tests Health Connect reading and writing of weights from the app's settings screen, with
 * ShadowHealthConnectClient's device holding the records and the granted permissions. Records from
 * another app are added with weightFromAScale, and the server's weights are read back with
 * serverWeights. Permission prompts are answered by answerAskedPermission, which grants the
 * permission on the device when asked to and then resumes the activity. The last test checks both
 * directions of the sync that runs when the screen comes to the foreground, and that a record
 * deleted in the app also leaves the device.
 */
package health

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import api.graphql.RecordInput
import api.graphql.SettingsInput
import app.core.Result
import app.settings.openSettings
import app.settings.serverMe
import app.settings.signInOnboarded
import app.sync.DataRepository
import com.apollographql.apollo.api.Optional
import healthconnect.standin.ShadowHealthConnectClient
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import so.obvio.lina.MainApplication
import testing.AppTest
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** Health Connect settings and weight sync, against the device stand-in of stubs/device. */
class HealthConnectSyncTest : AppTest() {

    /**
     * A getter, so each access looks up the device for the current application.
     */
    private val device get() = ShadowHealthConnectClient.device(RuntimeEnvironment.getApplication())
    private val readWeight = HealthPermission.getReadPermission(WeightRecord::class)
    private val writeWeight = HealthPermission.getWritePermission(WeightRecord::class)

    /**
     * Adds a manually entered weight measured an hour ago, with no zone offset, as if another app
     * had written it.
     */
    private fun weightFromAScale(kilograms: Double) = device.addFromOtherApp(
        WeightRecord(Instant.now().minus(1, ChronoUnit.HOURS), null, Mass.kilograms(kilograms), Metadata.manualEntry()),
    )

    private fun serverWeights(): List<Double> {
        val records = serverUser(serverMe().id.toString())!!.getJSONArray("records")
        // Deleted records are left out, so a weight removed on the server does not count.
        return (0 until records.length()).map { records.getJSONObject(it) }.filter { !it.getBoolean("deleted") }.map { it.getDouble("weight") }
    }

    /**
     * The permission screen of Health Connect asked for by the app; the user grants it, or not, and
     * comes back.
     */
    private fun answerAskedPermission(permission: String, granted: Boolean) {
        val activity = (RuntimeEnvironment.getApplication() as MainApplication).currentActivity!!
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        // The app must have asked for exactly this one permission.
        assertEquals(listOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        if (granted) device.grantedPermissions += permission
        // Moving the scenario back to STARTED and then to RESUMED resumes the activity, as
        // returning from the permission screen would.
        scenario!!.moveToState(Lifecycle.State.STARTED)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
    }

    private fun openHealthConnectSettings() {
        openSettings()
        // The Health Connect row may lie below the visible part of the list, so the list is
        // scrolled to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Health Connect"))
        click("Health Connect")
    }

    @Test
    fun readingWeightsImportsTheScalesWeighInOnSyncNow() {
        signInOnboarded()
        weightFromAScale(71.3)
        openHealthConnectSettings()
        click("Read weights")
        answerAskedPermission(readWeight, granted = true)
        click("Sync now")
        // One record from the scale was read and none was written, since only reading was enabled.
        node("1 new weigh-in read. 0 new weigh-ins written.")
        assertTrue(serverMe().healthConnectReadEnabled)
        assertEquals(listOf(71.3), serverWeights())
    }

    @Test
    fun aReadingWithoutPermissionIsFlaggedAndNotSynced() {
        signInOnboarded()
        weightFromAScale(71.3)
        openHealthConnectSettings()
        click("Read weights")
        answerAskedPermission(readWeight, granted = false)
        // Opened again once the server holds the choice, the screen flags the missing permission.
        waitFor { serverMe().healthConnectReadEnabled }
        androidx.test.espresso.Espresso.pressBack()
        click("Health Connect")
        waitFor { isShown("Please allow Scalewise access to read weights in Health\u00A0Connect") }
        // Without the permission, Sync now is not offered and no weight is imported.
        assertTrue(compose.onAllNodes(hasText("Sync now")).fetchSemanticsNodes().isEmpty())
        assertEquals(emptyList<Double>(), serverWeights())
    }

    @Test
    fun comingToTheForegroundSyncsBothWays() {
        signInOnboarded()
        device.grantedPermissions += setOf(readWeight, writeWeight)
        weightFromAScale(70.4)
        val repository = koin.get<DataRepository>()
        // Yesterday in the system time zone, found by subtracting one from today's epoch day.
        val yesterday = Clock.System.todayIn(TimeZone.currentSystemDefault()).let { kotlinx.datetime.LocalDate.fromEpochDays(it.toEpochDays() - 1) }
        // Enables both sync directions on the server and logs 72.0 kg for yesterday; single()
        // takes the one saved record, whose id the deletion below needs.
        val logged = runBlocking {
            repository.saveSettings(SettingsInput(healthConnectReadEnabled = Optional.present(true), healthConnectWriteEnabled = Optional.present(true))).outcome()
            (repository.recordData(listOf(RecordInput(weight = Optional.present(72.0), localDate = Optional.present(yesterday)))).outcome() as Result.SuccessState).data.saveRecords.single()
        }
        openHealthConnectSettings()
        // Coming to the foreground imports the scale's 70.4 kg and writes the app's 72.0 kg to the
        // device under the app's own package.
        compose.waitUntil(30_000) { 70.4 in serverWeights() }
        compose.waitUntil(30_000) { device.records.any { it.weight.inKilograms == 72.0 && it.metadata.dataOrigin.packageName == "so.obvio.lina" } }
        assertEquals(setOf(70.4, 72.0), serverWeights().toSet())
        // The scale's weight is not written back; the app's own one is written once, on the day it was measured.
        assertEquals(listOf("com.example.scale" to 70.4, "so.obvio.lina" to 72.0), device.records.map { it.metadata.dataOrigin.packageName to it.weight.inKilograms })
        // The second device record is the app's; its instant, read in the system zone, falls on
        // yesterday, the record's date.
        assertEquals(yesterday.toString(), device.records[1].time.atZone(ZoneId.systemDefault()).toLocalDate().toString())
        // Deleted in the app, it leaves Health Connect, and Sync now does not write it again.
        runBlocking { repository.removeRecord(logged.id, yesterday).outcome() }
        // Removing the record on the server also removes its copy from the device, leaving only
        // the scale's.
        waitFor { device.records.size == 1 }
        click("Sync now")
        node("No new weigh-ins found. No data has been synced.")
        assertEquals(listOf(70.4), device.records.map { it.weight.inKilograms })
    }
}
