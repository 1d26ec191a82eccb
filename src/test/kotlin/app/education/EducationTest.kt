/*
 * Checks the Library tab against the server: the lesson and FAQ counts, the lessons list and the
 * server's record of the visit, reading a lesson to its end and the read flags that follow, and
 * opening a FAQ answer. Each test signs in an onboarded user and opens tab 1. serverLessons
 * fetches what the server holds, so the screen's counts and read states can be compared with it.
 */
package app.education

import app.core.Result
import app.graphql.FetchLessonsQuery
import app.settings.openTab
import app.settings.serverMe
import app.settings.signInOnboarded
import app.sync.DataRepository
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.test.espresso.Espresso.pressBack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/** Education: the Library tab, the lessons, the lesson reader and the FAQs. */
class EducationTest : AppTest() {

    /** The lessons as the server holds them for the signed-in user now. */
    private fun serverLessons(): List<FetchLessonsQuery.Node> = runBlocking {
        // Waits up to 30 seconds for the first success or error, skipping the states before it; an
        // error then fails the cast below.
        val result = withTimeout(30_000) {
            koin.get<DataRepository>().fetchLessons().first { it is Result.SuccessState || it is Result.ErrorState }
        }
        (result as Result.SuccessState).data.lessons.edges.map { it.node }
    }

    @Test
    fun libraryTabShowsTheLessonsAndFaqCounts() {
        signInOnboarded()
        openTab(1)
        waitForText("Master weight loss in 8 days")
        val lessons = serverLessons()
        // The total comes from the server, so this holds for any lesson count; a new user has read
        // none.
        waitForText("0 of ${lessons.size} lessons read")
        waitForText("4 questions and answers")
    }

    @Test
    fun lessonsListShowsTheDaysAndVisitingIsStored() {
        signInOnboarded()
        // A new user has no unlocked day, and visiting the list must set one.
        assertEquals(null, serverMe().lessonsLastUnlockedDayAt)
        openTab(1)
        click("Master weight loss in 8 days")
        waitForText("Day 1")
        waitForText("Getting started"); waitForText("This lesson will unlock tomorrow")
        // Polls the server for up to 20 seconds until the visit is stored.
        compose.waitUntil(20_000) { serverMe().lessonsLastUnlockedDayAt != null }
    }

    @Test
    fun readingALessonToTheEndMarksItRead() {
        signInOnboarded()
        openTab(1)
        click("Master weight loss in 8 days")
        click("Getting started")
        waitForText("This is placeholder text for the first page of a sample lesson.")
        // Moving to the last page starts that page's mark-as-read request.
        click("Next page")
        // The button is disabled while the page's mark-as-read request runs.
        waitFor { compose.onAllNodes(hasText("Done") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Done")
        waitForText("Day 1")
        val read = serverLessons().single { it.lessonFields.title == "Getting started" }
        assertTrue(read.lessonFields.read)
        // Only the lesson that was read is marked; the next lesson stays unread.
        assertFalse(serverLessons().single { it.lessonFields.title == "Reading your chart" }.lessonFields.read)
        pressBack()
        // Back on the Library tab, the count now includes the lesson just read.
        waitForText("1 of 4 lessons read")
    }

    @Test
    fun faqListOpensAnAnswer() {
        signInOnboarded()
        openTab(1)
        click("Frequently Asked Questions")
        click("Can I change my plan?")
        waitForText("Placeholder answer: yes, open the plan screen and edit the phases.")
        // Done returns to the FAQ list, which still shows the other questions.
        click("Done")
        waitForText("Who can see my entries?")
    }
}
