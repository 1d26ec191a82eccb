package app.home

import android.content.Intent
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

/** The home jobs (issue 8), each driven through the screens from the program's start. */
class HomeJobsTest : HomeUserTest() {

    /** Turns the weight wheel of the log sheet to [kilograms] (the wheel runs from 30 kg in 0.1 steps). */
    private fun turnWheelTo(kilograms: Double) {
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(Math.round((kilograms - 30.0) * 10).toInt())
        compose.waitForIdle()
    }

    private fun logWeight(kilograms: Double) {
        tap("Add past weigh-ins")
        see("Log weight")
        turnWheelTo(kilograms)
        // The sheet's view model opens the success sheet 100 ms after the save, while the screen
        // slides back home; the test clock holds the slide until the device's time has passed.
        compose.mainClock.autoAdvance = false
        tap("Log weight")
        compose.waitUntil(20_000) { serverRecords().isNotEmpty() }
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); koin.get<UnitMassViewModel>().state.value.appSheet != null }
        compose.mainClock.autoAdvance = true
    }

    @Test
    fun logsTodaysWeightOnTheWheelAndTheServerKeepsIt() {
        onboardedUser()
        launch()
        logWeight(85.5)
        val record = serverRecords().single().jsonObject
        assertEquals(85.5, record["weight"]!!.jsonPrimitive.content.toDouble(), 0.001)
        assertEquals(LocalDate.today().toString(), record["localDate"]!!.jsonPrimitive.content)
        see("Weight logged", substring = true)
        assertTrue(isShown("1st weigh-in!", substring = true))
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

    @Test
    fun theWidgetLinkOpensTheWeightLogSheet() {
        onboardedUser()
        launch("lina://log?isWidget=true")
        see("Log weight")
        assertTrue(isShown("Add a caption"))
    }
}
