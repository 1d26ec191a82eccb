package app.home

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.graphics.ImageBitmap
import app.account.AppSheet
import app.home.chart.ShareViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.account.UnitMassViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.today
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import app.format.dayMonthFormatter
import kotlinx.datetime.format
import locale.displayFormat
import paging.plusDays
import app.settings.openTab
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.swipeLeft
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import java.util.UUID
import app.settings.openSettings
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.geometry.Offset
import androidx.test.espresso.Espresso.pressBack
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import api.graphql.SettingsInput
import com.apollographql.apollo.api.Optional
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** The home jobs, each driven through the screens from the program's start. */
class HomeJobsTest : HomeUserTest() {

    /**
     * Turns the weight wheel of the log sheet to [kilograms], to the nearest 0.1 lb: the wheel shows the user's
     * unit, lb under the US locale, from 50 lb in 0.1 steps (its unit label stands right of the centred number).
     */
    private fun turnWheelTo(kilograms: Double) {
        see("lb".padStart(25))
        val pounds = Measure(kilograms, Mass.kilograms) `in` app.core.poundUnit
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(Math.round((pounds - 50.0) * 10).toInt())
        compose.waitForIdle()
    }

    private fun logWeight(kilograms: Double, beforeLogging: () -> Unit = {}) {
        tap("Add past weigh-ins")
        see("Log weight")
        turnWheelTo(kilograms)
        beforeLogging()
        // The sheet's view model opens the success sheet 100 ms after the save, while the screen
        // slides back home; the test clock holds the slide until the device's time has passed.
        compose.mainClock.autoAdvance = false
        tap("Log weight")
        compose.waitUntil(20_000) { serverRecords().isNotEmpty() }
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); koin.get<UnitMassViewModel>().state.value.appSheet != null }
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun logsTodaysWeightOnTheWheelWithACameraPhotoAndTheServerKeepsThem() {
        onboardedUser()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        launch()
        logWeight(85.5) {
            // The camera button: the clickable beside "Add a photo", without text or description.
            val textless = hasClickAction() and hasText("", substring = true).not() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
            compose.onNode(textless).performClick()
            takePictureWithTheCamera()
            // The photo is added: its remove button shows, too.
            waitFor { compose.onAllNodes(textless).fetchSemanticsNodes().size == 2 }
        }
        val record = serverRecords().single().jsonObject
        val logged = record["weight"]!!.jsonPrimitive.content.toDouble()
        assertEquals(85.5, logged, 0.03)
        assertEquals(1, record["photos"]!!.jsonPrimitive.content.toInt())
        assertEquals(LocalDate.today().toString(), record["localDate"]!!.jsonPrimitive.content)
        see("Weight logged", substring = true)
        assertTrue(isShown("1st weigh-in!", substring = true))
        // 85.5 kg is below today's plan weight and still above the goal: the plan box compares with
        // today's plan, and the second page counts the progress toward the goal.
        see("BELOW PLAN")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
        val goal = serverPlan().goalWeight `in` Mass.kilograms
        see("${((90.0 - logged) / (90.0 - goal) * 100).toInt()} %")
    }

    /** After a restart the cache holds no record list; the day card's Delete still reaches the server. */
    @Test
    fun deletesAWeighInFromItsDayCardWithAnEmptyCache() {
        onboardedUser(pastWeight = 88.1)
        runBlocking { repository.addWeightRecord(UUID.randomUUID(), LocalDate.today().plusDays(-3), Measure(88.8, Mass.kilograms), null, emptyList()).outcome() }
        launch()
        see("Yesterday")
        val header = node("Yesterday").fetchSemanticsNode().boundsInRoot
        // The card's dots menu: the button without a label on the header's line.
        val menus = compose.onAllNodes(hasClickAction() and SemanticsMatcher("no label") { it.config.getOrNull(SemanticsProperties.Text) == null })
        val dots = menus.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in header.top..header.bottom && it.boundsInRoot.left > header.right }
        menus[dots].performClick()
        tap("Delete")
        compose.waitUntil(20_000) { serverRecords().any { it.jsonObject["weight"]!!.jsonPrimitive.content.toDouble() == 88.1 && it.jsonObject["deleted"]?.jsonPrimitive?.content == "true" } }
        waitFor { !isShown("Yesterday") }
    }

    @Test
    fun theSuccessSheetOpensTheShareSheet() {
        onboardedUser()
        launch()
        logWeight(88.0)
        see("Weight logged", substring = true)
        compose.onNodeWithContentDescription("More Actions").performClick()
        see("Share your journey")
        see("Other…")
    }

    /** The share sheet's buttons hand the drawn sticker to the host: a chooser over an image SEND, then the sheet closes. */
    @Test
    fun aStickerIsSharedThroughTheHostsChooserAndTheSheetCloses() = runBlocking {
        onboardedUser()
        launch()
        val app = koin.get<UnitMassViewModel>()
        app.sendAction(UnitMassViewModel.SheetAction.OpenSheet(AppSheet.Page("SuccessSheetPage0"))).join()
        val share = koin.get<ShareViewModel>()
        share.dispatch(ShareViewModel.Action.Other(ImageBitmap(40, 40))).join()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        withTimeout(10_000) { app.state.first { it.appSheet == null } }
        Unit
    }

    /** The profile's "Starting" box opens the journey start; a day without a weigh-in takes a typed-in weight. */
    @Test
    fun setsTheJourneyStartAndTheProfileStatsFollow() {
        onboardedUser()
        openTab(-1)
        tap("STARTING")
        see("Journey start")
        tap(LocalDate.today().plusDays(-14).format(LocalDate.Formats.displayFormat()))
        compose.onNodeWithContentDescription("Switch to text input mode").performClick()
        val day = LocalDate.today().plusDays(-20)
        compose.onNode(hasSetTextAction()).performTextReplacement("%02d%02d%d".format(day.monthNumber, day.dayOfMonth, day.year))
        tap("Ok")
        // The date button shows the day just picked.
        see(day.format(LocalDate.Formats.displayFormat()))
        // The link is the text's last line.
        node("Enter custom start weight", substring = true).performTouchInput { click(bottomCenter.copy(y = bottom - 5f)) }
        turnWheelTo(92.0)
        tap("Save")
        see("STARTING")
        compose.waitUntil(20_000) { serverMe().meFields.journeyStartDate == day }
        assertEquals(92.0, serverMe().meFields.journeyStartWeight!!, 0.03)
        see("202.8", substring = true)
        see(day.format(LocalDate.Formats.dayMonthFormatter()))
    }

    /** The home tab shows the last weigh-in and the plan's weight for tomorrow (lb under the US locale). */
    /** A short screen, so that the list can bring the picked day to its top. */
    @Test
    @Config(qualifiers = "w411dp-h450dp-xxhdpi")
    fun aDayPickedOnTheChartPastTheTodoCardIsScrolledToTheTop() {
        onboardedUser(pastWeight = 88.0)
        runBlocking {
            for (d in 2..6) repository.addWeightRecord(UUID.randomUUID(), LocalDate.today().plusDays(-d), Measure(88.0 + d / 10.0, Mass.kilograms), null, emptyList()).outcome()
            // The to-do card follows yesterday's row: the plan started then and the first lesson is read.
            val yesterdayNoon = LocalDateTime(LocalDate.today().plusDays(-1), LocalTime(12, 0)).toInstant(TimeZone.currentSystemDefault())
            repository.saveSettings(SettingsInput(startAt = Optional.present(yesterdayNoon), todoFirstLessonDone = Optional.present(Clock.System.now()))).outcome()
        }
        launch()
        // A finger held on the chart and moved left until its header shows the day before yesterday
        // (lifted and tried again while the records are still on their way).
        val picked = "%.1f lb".format(Measure(88.2, Mass.kilograms) `in` app.core.poundUnit)
        val chart = node("Edit plan").fetchSemanticsNode().boundsInRoot
        val inHeader = compose.onAllNodes(hasText(picked, substring = true) and hasClickAction())
        val header = { inHeader.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.bottom < chart.top } }
        val root = compose.onAllNodes(isRoot())[0]
        waitFor {
            root.performTouchInput { down(Offset(width - 30f, chart.top - 150f)) }
            for (step in 0 until 80) {
                if (header() != -1) break
                root.performTouchInput { moveBy(Offset(-12f, 0f)) }
                compose.waitForIdle()
            }
            (header() != -1).also { found -> if (!found) root.performTouchInput { up() } }
        }
        val headerBottom = inHeader.fetchSemanticsNodes()[header()].boundsInRoot.bottom
        inHeader[header()].performSemanticsAction(SemanticsActions.OnClick)
        root.performTouchInput { up() }
        // That day's row now heads the list, where the header was; the to-do card above it is gone.
        waitFor { compose.onAllNodes(hasText(picked)).fetchSemanticsNodes().any { it.boundsInRoot.top < headerBottom } }
        assertTrue(!isShown("Read your first lesson"))
    }

    @Test
    fun theDashboardShowsTheWeightAndThePlan() {
        onboardedUser(pastWeight = 86.0)
        launch()
        see("Yesterday")
        see("189.6 lb")
        val planned = serverPlan().weightOn(LocalDate.today().plusDays(1)) `in` app.core.poundUnit
        see("for tomorrow is ${"%.1f".format(planned)} lb", substring = true)
    }

    /** The weight unit picked in Settings reaches Home's plan line, the chart and the log sheet, with the device's separator. */
    @Test
    @Config(qualifiers = "+de-rDE")
    fun theUnitPickedInSettingsReachesThePlanLineTheChartAndTheLogSheet() {
        onboardedUser(pastWeight = 86.0)
        openSettings()
        click("Weight unit")
        click("lb")
        compose.waitUntil(20_000) { serverMe().meFields.unitWeight == "lb" }
        // The phone keeps the picked unit too.
        compose.waitUntil(20_000) { koin.get<app.sync.UserPreferences>().unitWeightStringFlow.value == app.core.poundUnit }
        pressBack()
        tab(0)
        see("189,6 lb")
        // The plan line: how far the last weigh-in is off the plan, and tomorrow's target.
        val off = (serverPlan().weightOn(LocalDate.today()) - Measure(86.0, Mass.kilograms)) `in` app.core.poundUnit
        see("%.1f lb".format(off))
        val planned = serverPlan().weightOn(LocalDate.today().plusDays(1)) `in` app.core.poundUnit
        see("for tomorrow is ${"%.1f".format(planned)} lb", substring = true)
        // A finger held on the chart shows its header: the record and the plan's target there.
        val chart = node("Edit plan").fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(isRoot())[0].performTouchInput { down(Offset(centerX, chart.top - 150f)); moveBy(Offset(-60f, 0f)) }
        waitFor { compose.onAllNodes(hasText("189,6 lb") and hasText("Target")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isRoot())[0].performTouchInput { up() }
        tap("Add past weigh-ins")
        see("Log weight")
        // The wheel stands at the last weigh-in.
        see("189,6")
    }

    /** A start keeps the unit that the phone and the server hold, on a phone whose region uses the other. */
    @Test
    @Config(qualifiers = "+de-rDE")
    fun aStartKeepsTheUnitThePhoneAndTheServerHold() {
        onboardedUser(pastWeight = 86.0)
        runBlocking {
            repository.saveSettings(api.graphql.SettingsInput(unitWeight = com.apollographql.apollo.api.Optional.present("lb"))).outcome()
            koin.get<app.sync.UserPreferences>().setUnitWeightString(app.core.poundUnit)
        }
        val saved = serverMe().meFields.updatedAt
        launch()
        see("189,6 lb")
        // The start sends the configured units to the server.
        compose.waitUntil(20_000) { serverMe().meFields.updatedAt > saved }
        assertEquals("lb", serverMe().meFields.unitWeight)
        // Change pace gives its summary with the device's separator.
        tap("Edit plan")
        tap("Change the pace")
        compose.waitUntil(20_000) { isShown(" weeks", substring = true) && !isShown("null weeks", substring = true) }
        val summary = compose.onAllNodes(hasText(" weeks", substring = true)).fetchSemanticsNodes()[0].config[SemanticsProperties.Text][0].text
        assertTrue(summary, Regex("-\\d+,\\d lb in").containsMatchIn(summary))
        pressBack()
        pressBack()
        tap("Add past weigh-ins")
        see("lb".padStart(25))
        see("189,6")
    }

    @Test
    fun theHomeScreenWidgetShowsTheLatestWeightAndTargetAndItsTapOpensTheLogSheet() {
        onboardedUser(pastWeight = 88.4)
        // The launcher places the widget: the system binds an id to the manifest's receiver and sends it the update.
        val app = RuntimeEnvironment.getApplication()
        val manager = android.appwidget.AppWidgetManager.getInstance(app)
        val receiver = android.content.ComponentName(app, widget.GlanceWidgetReceiver::class.java)
        shadowOf(manager).addBoundWidget(7, android.appwidget.AppWidgetProviderInfo().apply { provider = receiver })
        app.sendBroadcast(Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Glance composes the widget in a WorkManager session on the main looper, whose clock the test advances.
        waitFor(60_000) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // The target is the plan's end weight, which the server keeps as the user's target.
            // Both in the user's unit, lb under the US locale.
            shadowOf(manager).getViewFor(7)?.let { texts(it) } == listOf("194.9 lb", "Target 179.5 lb")
        }

        views(shadowOf(manager).getViewFor(7)).first { it.hasOnClickListeners() }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("lina://log?isWidget=true", opened.dataString)
        scenario = androidx.test.core.app.ActivityScenario.launch(opened.setClass(app, so.obvio.lina.MainActivity::class.java))
        see("Log weight")
        assertTrue(isShown("Add a caption"))
    }

    /** A view and all the views inside it. */
    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: android.view.View): List<String> =
        views(view).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    @Test
    fun importsWeighInsFromAJsonFileThroughTheHomeMenu() {
        onboardedUser()
        launch()
        compose.onNodeWithContentDescription("More").performClick()
        tap("Import from JSON")
        tap("Choose file")
        // The host's file picker: the user picks a JSON file of weigh-ins.
        val activity = (RuntimeEnvironment.getApplication() as so.obvio.lina.MainApplication).currentActivity!!
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val file = java.io.File(activity.cacheDir, "weigh-ins.json").apply { writeText("""[{"date":"2026-11-02","weight":90.5}]""") }
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(file)),
        )
        waitFor { isShown("Imported") }
        assertTrue(server("test/state").contains("2026-11-02"))
    }
}
