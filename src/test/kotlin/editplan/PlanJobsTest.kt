/*
 * Tests the edit-plan menu reached from the home tab: showing the current plan, changing the pace,
 * pausing, resetting the target line and starting a new plan. Each test seeds a user with
 * onboardedUser and opens the menu through openMenu. It then works the screens with tap, key and
 * semantics actions, and polls serverPlan or serverMe until the server holds the change. Reaching
 * the screen that shows Add past weigh-ins marks the end of each edit.
 */
package editplan

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import app.home.HomeUserTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import io.nacular.measured.units.Mass
import io.nacular.measured.units.times
import paging.plusDays
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.LocalDate
import paging.today

/** The plan jobs: the edit-plan menu and its four edits, from the home tab. */
class PlanJobsTest : HomeUserTest() {

    private fun openMenu() {
        launch()
        tap("Edit plan")
        see("Current plan")
    }

    @Test
    fun theMenuShowsTheCurrentPlan() {
        onboardedUser()
        openMenu()
        see("Ends on ${serverPlan().endDate}")
        assertTrue(isShown("Start: ", substring = true) && isShown("Goal: ", substring = true))
        assertTrue(isShown("Change the pace") && isShown("Pause the plan") && isShown("Create a new plan"))
    }

    @Test
    fun changesThePaceAndTheServerHoldsTheNewPlan() {
        onboardedUser()
        val before = serverPlan()
        openMenu()
        tap("Change the pace")
        see("body weight per week", substring = true)
        // The current plan has loaded once the summary names its weeks.
        compose.waitUntil(20_000) { isShown(" weeks", substring = true) && !isShown("null weeks", substring = true) }
        // The pace slider is the node that accepts SetProgress; setting it to 1.0 moves it to its
        // end, which the screen shows as -1.0% body weight per week.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.0f) }
        see("-1.0% body weight per week")
        // The summary counts whole weeks.
        val summary = compose.onAllNodes(hasText(" weeks", substring = true)).fetchSemanticsNodes()[0].config[SemanticsProperties.Text][0].text
        // The summary must contain " in N weeks", with N a whole number.
        assertTrue(summary, Regex(" in \\d+ weeks").containsMatchIn(summary))
        tap("Save")
        see("Add past weigh-ins")
        compose.waitUntil(20_000) { serverPlan().endDate != before.endDate }
        // A faster pace moves the end date earlier.
        assertTrue(serverPlan().endDate < before.endDate)
    }

    @Test
    fun pausesThePlanForTenDays() {
        onboardedUser()
        val before = serverPlan()
        openMenu()
        tap("Pause the plan")
        see("Maintain phase")
        // After one Backspace, the keys 1 and 0 make the entry 10, which the assertions below read
        // as a 10-day pause.
        compose.onNodeWithContentDescription("Backspace").performSemanticsAction(SemanticsActions.OnClick)
        key("1")
        key("0")
        key("Save")
        see("Add past weigh-ins")
        compose.waitUntil(20_000) { serverPlan().phases.size > before.phases.size }
        val pause = serverPlan().phases.single { it.flat }
        assertEquals(10.days, pause.duration)
        // The pause is the single flat phase, and the plan's end date moves back by exactly its 10
        // days.
        assertEquals(before.endDate.plusDays(10), serverPlan().endDate)
    }

    @Test
    fun resetsTheTargetLineFromTheLatestWeight() {
        onboardedUser(pastWeight = 86.0)
        openMenu()
        tap("Get me back on track")
        tap("Adjust my plan")
        see("Add past weigh-ins")
        // Yesterday's target weight must come within 0.1 kg of the 86 kg past weigh-in.
        compose.waitUntil(20_000) { Math.abs((serverPlan().weightOn(LocalDate.today().plusDays(-1)) `in` Mass.kilograms) - 86.0) < 0.1 }
    }

    @Test
    fun createsANewPlanWithANewTarget() {
        onboardedUser()
        openMenu()
        tap("Create a new plan")
        see("Target weight")
        // The field holds the old goal (81.4 kg) in the user's unit, which the US locale makes lb.
        see("179.5")
        // Five presses clear the five characters of 179.5.
        repeat(5) { compose.onNodeWithContentDescription("Backspace").performSemanticsAction(SemanticsActions.OnClick) }
        key("1")
        key("7")
        key("5")
        key("Next")
        assertTrue(!isShown("Target weight too low"))
        tap("Start new plan")
        see("Add past weigh-ins")
        // The new plan starts today from the current weight and heads down towards the new target.
        compose.waitUntil(20_000) { serverPlan().startingDate == LocalDate.today() }
        assertEquals(90.0, serverPlan().startingWeight `in` Mass.kilograms, 0.05)
        // The server's target is the typed 175 lb, not the old goal.
        waitFor { Math.abs(serverMe().meFields.targetWeight!! - 175 * 0.45359237) < 0.5 }
        tap("Edit plan")
        see("Goal: 175", substring = true)
    }
}
