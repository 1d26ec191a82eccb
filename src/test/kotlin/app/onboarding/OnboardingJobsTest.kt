package app.onboarding

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.core.Result
import app.sync.DataRepository
import app.sync.UserPreferences
import com.apollographql.cache.normalized.FetchPolicy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signin.IdentityTokenStandIn
import testing.AppTest

/** Onboarding: "Get started" through every step to Home, and the refusals on the way. */
class OnboardingJobsTest : AppTest() {

    @After
    fun resetIdentity() {
        useIdentity("standin-user")
        offerGift(false)
    }

    /** From "Get started" with valid answers through the reminder step, which is put off. */
    private fun answerUpToTheReminders() {
        launch()
        click("Let’s get started!")
        click("Instagram"); click("Next")
        click("Female"); click("Continue")
        click("Average"); click("Continue")
        type("34"); submit("Next")
        type("57"); submit("Next")        // 5’ 7”
        type("180"); submit("Next")       // lb
        type("150"); submit("Next")
        // Chart tutorial (feature flag on by default)
        click("Next"); click("Next"); click("Edit plan"); click("Continue")
        node("Reach 150 lb by", substring = true)
        // The custom plan shows its weekly rate to one decimal.
        click("Custom plan"); waitForText("0.6% body weight per week"); click("Basic plan")
        click("I'm happy with this plan")
        click("Got it, continue")
        click("Set up later")
    }

    /** Sets the server's FetchIsMembershipGiftEnabled answer (the stand-in's test hook). */
    private fun offerGift(enabled: Boolean) = server("test/membership-gift", """{"enabled":$enabled}""")

    @Test
    fun getStartedLeadsThroughEveryStepToHomeAndUploadsTheAnswers() {
        offerGift(false)
        answerUpToTheReminders()
        node("Add past weigh-ins")
        // Home shows the weight entered and the plan's next step.
        waitForText("180 lb")
        waitForText("for tomorrow is 179.9 lb")

        // The anonymous account now holds the profile, the plan and the first weight.
        val me = me()
        val user = serverUser(me.id.toString())!!
        assertTrue(user.toString(), user.getBoolean("hasPlan"))
        val record = user.getJSONArray("records").getJSONObject(0)
        assertEquals(81.65, record.getDouble("weight"), 0.01)
        assertEquals(34, me.meFields.age)
        assertEquals(150.0 * 0.45359237, me.meFields.targetWeight!!, 0.01)
        assertTrue(koin.get<UserPreferences>().hasFinishedOnboardingFlow.value)
    }

    /** The gift, rating, username, visibility and connect steps, reached when the server offers the gift. */
    @Test
    fun theGiftRatingUsernameVisibilityAndConnectStepsLeadToHome() {
        offerGift(true)
        answerUpToTheReminders()
        node("You’ve been upgraded to", substring = true)
        click("Sweet, thanks!")
        node("Help us grow")
        click("Continue")
        // The rate step's review request stays in the app: no store page was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        node("Together, it’s easier")
        val username = "ann" + System.nanoTime() % 100_000
        type(username); click("Continue")
        node("Welcome $username")
        click("Visible only to those you approve", substring = true); click("Continue")
        node("Connect your account")
        useIdentity("ann-${System.nanoTime()}")
        click("Sign up with Google")
        node("Add past weigh-ins")
        val me = me()
        assertEquals(username, me.meFields.username)
        assertTrue(me.meFields.isPrivate && me.meFields.hasSeenFreeMembershipGift)
        assertEquals("GOOGLE", serverUser(me.id.toString())!!.getJSONArray("providers").getString(0))
    }

    /** The connect step's refusal: a Google account that another user holds leads to "Account already exists", and on to the sign-in. */
    @Test
    fun connectingAGoogleAccountOfAnotherUserOffersToRestoreIt() {
        offerGift(true)
        useIdentity("taken-${System.nanoTime()}")
        server("graphql", """{"query":"mutation { signInWithGoogle(idToken: \"${IdentityTokenStandIn.identityToken("google", "n")}\", nonce: \"n\", shouldRegister: true) { id } }"}""")
        answerUpToTheReminders()
        click("Sweet, thanks!")
        click("Continue")
        click("Maybe later")
        click("Sign up with Google")
        node("Account already exists")
        click("Restore my old account")
        node("Sign in with Google")
    }

    @Test
    fun outOfRangeAnswersAreRefusedWithTheAppsMessage() {
        answerUpToTheAge()
        // An empty age cannot be submitted; under 18 is refused with the app's message.
        submitKey("Next").assertIsNotEnabled()
        type("15"); submit("Next")
        node("we cannot accept younger users", substring = true)
        click("OK")
        field().performTextClearance(); type("40"); submit("Next")
        type("57"); submit("Next")
        type("180"); submit("Next")
        // A target weight under the BMI limit is refused; OK puts in the lowest healthy weight.
        type("90"); submit("Next")
        node("Target weight too low")
        node("at least 118.1 lb", substring = true)
        click("OK")
        node("118.1")
        submitKey("Next").assertIsEnabled()
        submit("Next")
        node("Chart tutorial")
    }

    @Test
    fun aWeightInStoneIsTakenOverTheWholeRangeOfThePoundLimits() {
        answerUpToTheAge()
        type("40"); submit("Next")
        type("57"); submit("Next")
        // The unit button goes from lb to stone; 9 st is 126 lb, inside the 50–600 lb limits.
        click("lb")
        type("9"); submit("Next")
        node("Target weight")
    }

    /** From "Get started", without a referral, as a man with low body fat, up to the age step. */
    private fun answerUpToTheAge() {
        launch()
        click("Let’s get started!")
        click("Skip")
        click("Male"); click("Continue")
        click("Low"); click("Continue")
    }

    private fun me() = runBlocking {
        val result = withTimeout(30_000) {
            koin.get<DataRepository>().fetchMe(FetchPolicy.NetworkOnly).first { it is Result.SuccessState || it is Result.ErrorState }
        }
        (result as Result.SuccessState).data.me!!
    }

    private fun field() = compose.onAllNodes(hasSetTextAction())[0]

    private fun type(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        field().performTextInput(text)
        compose.waitForIdle()
    }

    /** The keypad's submit key, which shows a check mark described by its label. */
    private fun submitKey(label: String) = run {
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(label).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(label)[0]
    }

    private fun submit(label: String) {
        submitKey(label).performClick()
        compose.waitForIdle()
    }
}
