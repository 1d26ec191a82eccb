/*
 * Tests reactions, comments, the post screen, the Following feed and user search. Each other user
 * gets one weigh-in from otherUser, so recordOf takes the first record as theirs. Most tests reach
 * that record through openFollowedFeed, which follows the user with the app's token and then
 * launches. The server's reactions and comments are read with the owner's token and turned into
 * short strings, so one assertEquals checks both content and author.
 */
package lanrotix

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The buddies feed jobs: reactions, comments, the post, the following feed and the search. */
class ReactionsCommentsTest : SocialSetup() {

    /** The id of [other]'s only record. */
    private fun recordOf(other: Other) =
        gql(other.token, "{ records { edges { node { id } } } }")["records"]!!.jsonObject["edges"]!!.jsonArray[0].path("node", "id")

    /** The reactions on [recordId] as "emoji username", as the server holds them. */
    private fun reactionsOn(other: Other, recordId: String) =
        gql(other.token, "query(\$id: UUID!) { recordReactions(recordId: \$id) { edges { node { reaction user { username } } } } }", """{"id":"$recordId"}""")
            .get("recordReactions")!!.jsonObject["edges"]!!.jsonArray.map { it.path("node", "reaction") + " " + it.path("node", "user", "username") }

    /** The comments on [recordId] as "username: content", as the server holds them. */
    private fun commentsOn(other: Other, recordId: String) =
        gql(other.token, "query(\$id: UUID!) { recordComments(recordId: \$id) { edges { node { content user { username } } } } }", """{"id":"$recordId"}""")
            .get("recordComments")!!.jsonObject["edges"]!!.jsonArray.map { it.path("node", "user", "username") + ": " + it.path("node", "content") }

    private fun comment(other: Other, recordId: String, text: String) =
        gql(other.token, "mutation(\$c: RecordCommentInput!) { saveRecordComment(comment: \$c) { id } }", """{"c":{"record":"$recordId","content":"$text"}}""")

    /** Follows [other] as the app's user, then opens the Following feed, which shows only them. */
    private fun openFollowedFeed(other: Other) {
        // The follow is stored before launch, so the feed loads with it already in place.
        follow(koin.get<app.sync.TokenStore>().accessToken, other.id)
        launch()
        tab(2)
        // The "Following" tab may appear after tab 2 opens, so it is awaited before the click.
        waitFor { isShown("Following") }
        click("Following")
    }

    @Test
    fun reactsToAPostAndSeesWhoReacted() {
        val other = otherUser("rea", weight = 66.6)
        val me = signInApp()
        val record = recordOf(other)
        openFollowedFeed(other)
        waitForText("146.8 lb")
        // A long press on React opens the reaction choices. Picking "Amazing!" is stored on the
        // server as 🚀, as the next assertion checks.
        node("React").performScrollTo().performTouchInput { longClick() }
        click("Amazing!")
        compose.waitUntil(10_000) { reactionsOn(other, record).isNotEmpty() }
        assertEquals(listOf("🚀 $me"), reactionsOn(other, record))
        // The "🚀 1" chip counts one reaction, and tapping it opens the list of who reacted.
        click("🚀 1")
        waitForText("Reactions")
        waitForText(me)
        assertTrue(isShown(me))
    }

    @Test
    fun writesAndDeletesAComment() {
        val other = otherUser("com", weight = 70.4)
        val me = signInApp()
        val record = recordOf(other)
        openFollowedFeed(other)
        // 70.4 kg × 2.20462 ≈ 155.2 lb.
        waitForText("155.2 lb")
        node("Comment").performScrollTo().performClick()
        // The comment field is found by its hint text together with a set-text action.
        val field = hasSetTextAction() and hasText("Add a comment")
        compose.waitUntil(10_000) { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field).performTextInput("Well done")
        click("Send")
        compose.waitUntil(10_000) { commentsOn(other, record).isNotEmpty() }
        assertEquals(listOf("$me: Well done"), commentsOn(other, record))
        // Shown once the list holds it and the field is empty again.
        waitFor { compose.onAllNodes(hasText("Well done") and !hasSetTextAction()).fetchSemanticsNodes().size == 1 &&
            compose.onAllNodes(hasText("Well done") and hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        // The list may swap in the server's copy of the comment under the finger; then the user swipes again.
        waitFor {
            // Each attempt swipes and then gives the dialog three seconds. runCatching turns a
            // timeout into false, so waitFor swipes again.
            node("Well done").performTouchInput { swipeLeft() }
            runCatching { waitForText("Do you really want to delete this comment?", timeoutMillis = 3_000) }.isSuccess
        }
        // Requiring a click action limits the match to the dialog's button.
        compose.onNode(hasText("Delete") and hasClickAction()).performClick()
        compose.waitUntil(10_000) { commentsOn(other, record).isEmpty() }
        // The server is emptied first, then the comment must also leave the screen.
        compose.waitUntil(10_000) { !isShown("Well done") }
        assertTrue(commentsOn(other, record).isEmpty())
    }

    @Test
    fun anotherUsersCommentCannotBeDeleted() {
        val other = otherUser("own", weight = 62.9)
        signInApp()
        val record = recordOf(other)
        // [other] comments on their own record, so the app's user is not the author.
        comment(other, record, "My own words")
        openFollowedFeed(other)
        waitForText("138.7 lb")
        node("1 comment").performScrollTo().performClick()
        node("My own words").performTouchInput { swipeLeft() }
        // Waiting for idle lets any swipe reaction settle before the test checks that no delete
        // dialog appeared.
        compose.waitForIdle()
        assertFalse(isShown("Do you really want to delete this comment?"))
        assertEquals(listOf("${other.username}: My own words"), commentsOn(other, record))
    }

    @Test
    fun opensAPostWithItsReactionsAndComments() {
        val other = otherUser("pos", weight = 81.3)
        signInApp()
        val record = recordOf(other)
        // [other] adds one 🎉 reaction and one comment, which the post screen must show as "🎉 1"
        // and "1 comment".
        gql(other.token, "mutation(\$id: UUID!) { addRecordReaction(id: \$id, reaction: \"🎉\") { id } }", """{"id":"$record"}""")
        comment(other, record, "Feeling good today")
        openFollowedFeed(other)
        // 81.3 kg ≈ 179.2 lb.
        waitForText("179.2 lb")
        click("Today")
        waitForText("Feeling good today")
        assertTrue(isShown("Buddies"))
        assertTrue(isShown("🎉 1"))
        assertTrue(isShown("1 comment"))
    }

    @Test
    fun theFollowingFeedShowsAFollowedBuddysWeighIn() {
        val followed = otherUser("fol", weight = 77.7)
        // This user is never followed. 55.5 kg would show as 122.4 lb, so that text must stay
        // absent while the followed 77.7 kg shows as 171.3 lb.
        otherUser("nof", weight = 55.5)
        signInApp()
        openFollowedFeed(followed)
        waitForText("171.3 lb")
        assertTrue(isShown(followed.username, substring = true))
        assertFalse(isShown("122.4 lb"))
    }

    @Test
    fun theSearchFindsAUserAndOpensTheirProfile() {
        val other = otherUser("sea")
        signInApp()
        launch()
        tab(2)
        click("Discover")
        click("Search")
        compose.onNode(hasSetTextAction()).performTextInput(other.username)
        // The search field holds the typed username too, so it is left out of the result matcher.
        val result = hasText(other.username) and !hasSetTextAction()
        compose.waitUntil(10_000) { compose.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(result)[0].performClick()
        waitForText("@" + other.username)
        assertTrue(isShown("@" + other.username))
    }
}
