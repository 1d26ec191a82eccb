/*
 * Drives the buddies screens end to end. Each test makes other users directly on the server
 * through SocialSetup's GraphQL helpers and signs the app's own user in through its repository,
 * which must happen before launch() so the app opens past onboarding. It then taps through Compose
 * nodes and checks both the screen and the server state read back over GraphQL. Those reads are
 * polled with waitUntil or waitFor because the app saves in the background. unique() appends eight
 * UUID characters to each name, so users from different tests never share a username.
 */
package lanrotix

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.core.Result
import org.koin.core.parameter.parametersOf
import app.settings.serverMe
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput

/** The buddies jobs, driven through the screens against the stand-in server. */
class BuddiesJobsTest : SocialSetup() {

    /** The usernames of [userId]'s followers, as the server holds them. */
    private fun followersOf(other: Other) =
        gql(other.token, "query(\$id: UUID!) { followers(userId: \$id) { edges { node { username } } } }", """{"id":"${other.id}"}""")["followers"]!!
            .jsonObject["edges"]!!.jsonArray.map { it.path("node", "username") }

    @Test
    fun followsABuddyFromTheirProfile() {
        // The weigh-in gives this user a card in tab 2, which the test finds and taps by its
        // username.
        val other = otherUser("ann", weight = 71.5)
        val me = signInApp()
        launch()
        tab(2)
        // The card's text is matched as a substring, while the profile shows the name as
        // "@username", and that form is what proves the profile opened.
        click(other.username, substring = true)
        waitForText("@" + other.username)
        click("Follow")
        waitForText("Following")
        // "Following" can appear before the server has stored the follow, so the server is polled
        // first. The exact list is then asserted, so a duplicate follow or a stray follower would
        // also fail the test.
        compose.waitUntil(10_000) { me in followersOf(other) }
        assertEquals(listOf(me), followersOf(other))
    }

    @Test
    fun aBuddysProfileShowsTheirTargetWeight() {
        val other = otherUser("kim", weight = 80.0)
        // The target is set with [other]'s token. 66.6 kg × 2.20462 ≈ 146.83, shown as 146.8 lb.
        // Start 90 kg and current 80 kg would show as 198.4 and 176.4, so the text can only come
        // from the target.
        gql(other.token, "mutation { saveSettings(settings: {startWeight: 90, targetWeight: 66.6}) { id } }")
        signInApp()
        launch()
        tab(2)
        click(other.username, substring = true)
        waitForText("@" + other.username)
        // Start 90 kg, current 80 kg: only the Target box shows the goal (the viewer's unit is pounds here).
        waitForText("146.8 lb")
    }

    @Test
    fun theInboxShowsANewFollowerAndOpensTheirProfile() {
        val other = otherUser("dan")
        val me = signInApp()
        // [other] follows the app's user before launch, so the follow notification is already on
        // the server when the inbox opens.
        follow(other.token, appUserId(me))
        launch()
        bell()
        click("started following you", substring = true)
        waitForText("@" + other.username)
        // The app's own access token is used so the query lists the app user's notifications.
        val token = koin.get<app.sync.TokenStore>().accessToken
        // A JsonNull prints as "null", and so does a missing key (Kotlin null.toString()), so both
        // count as unseen. After the notification is opened, the count is polled down to zero.
        val unseen = { gql(token, "{ notifications { edges { node { seenAt } } } }")["notifications"]!!.jsonObject["edges"]!!.jsonArray
            .count { it.jsonObject["node"]!!.jsonObject["seenAt"].toString() == "null" } }
        compose.waitUntil(10_000) { unseen() == 0 }
        assertEquals(0, unseen())
    }

    @Test
    fun followersListShowsWhoFollowsABuddy() {
        val other = otherUser("eve", weight = 64.0)
        val me = signInApp()
        // [other] follows the app's user, so the FOLLOWING tab on [other]'s profile lists the
        // app's username.
        follow(other.token, appUserId(me))
        launch()
        tab(2)
        click(other.username, substring = true)
        click("FOLLOWING")
        waitForText(me)
        assertTrue(isShown(me))
    }

    @Test
    fun aCardsDateOpensThePost() {
        val other = otherUser("fay", weight = 58.2)
        signInApp()
        launch()
        tab(2)
        // 58.2 kg ≈ 128.3 lb. The card is shown without any follow, and tapping its "Today" date
        // opens the post.
        waitForText("128.3 lb")
        click("Today")
        waitForText("Buddies")
        waitForText(other.username)
        assertTrue(isShown("128.3 lb"))
    }

    @Test
    fun aUsernameIsCheckedBeforeItIsTaken() {
        val other = otherUser("hux")
        signInApp()
        // The view model comes straight from Koin with an empty string parameter. No screen is
        // launched, so the test drives it only through onAction and reads its state flow.
        val viewModel = koin.get<UsernameViewModel> { parametersOf("") }
        val chosen = mutableListOf<String>()
        // Each Save runs in buddyProfile mode. Its callback adds a name to chosen only when the
        // view model accepts that name.
        val save = { name: String -> viewModel.onAction(UsernameViewModel.UsernameAction.Save(name, ProfileFlowMode.buddyProfile) { chosen += it }) }

        // "Abc" ends in an ErrorState that carries the validation message asserted next.
        save("Abc")
        waitFor(10_000) { viewModel.state.value.saveLoadingState is Result.ErrorState }
        assertEquals("Username has to start with character", (viewModel.state.value.saveLoadingState as Result.ErrorState).error)
        // A taken name still ends in SuccessState, so only the empty chosen list shows that the
        // name was refused.
        save(other.username)
        waitFor(10_000) { viewModel.state.value.saveLoadingState is Result.SuccessState }
        assertTrue(chosen.isEmpty())
        // A fresh unique name is the only one passed on, so chosen ends up holding exactly that
        // name.
        val free = unique("free")
        save(free)
        waitFor(10_000) { chosen.isNotEmpty() }
        assertEquals(listOf(free), chosen)
    }

    @Test
    fun anInviteLinkOpensThatUsersProfile() {
        val other = otherUser("ivy", weight = 66.6)
        signInApp()
        // The app is launched with an invite URL whose last path segment is the username. 66.6 kg
        // shows as 146.8 lb.
        launch("https://vendor.example/invite/${other.username}")
        waitForText("@" + other.username)
        waitForText("146.8 lb")
        // Home lies under the profile.
        back()
        // Once the profile is gone the activity is still RESUMED, so back went to Home and did not
        // finish the activity.
        compose.waitUntil(10_000) { !isShown("@" + other.username) }
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, scenario!!.state)
    }

    @Test
    fun buddiesSettingsAreSavedOnTheServer() {
        signInApp()
        // This snapshot of the server's Me is taken before any toggle; the expected values are
        // derived from it.
        val before = serverMe()
        // With buddies on, the Profile tab is not the bar's last; Settings is reached by its link.
        launch("https://vendor.example/settings/account")
        // Waiting for this text proves the Settings screen loaded before back leaves it.
        waitForText("Delete account")
        back()
        click("Community")
        click("Open profile")
        waitForText("Your profile is closed")
        // Each of the five notification switches is tapped once, which inverts it. performScrollTo
        // reaches switches that lie below the visible area.
        for (push in listOf("New follow requests", "Reactions", "Comments", "Weigh-ins of users I follow", "Replies to my comments")) {
            node(push).performScrollTo().performClick()
        }
        node("Hide community features").performScrollTo().performClick()
        val saved = { me: app.graphql.fragment.MeFields -> with(me) { listOf(buddiesEnabled, isPrivate, buddiesBuddyNotificationsEnabled,
            buddiesReactionReceivedNotificationsEnabled, buddiesAddedCommentNotificationsEnabled, buddiesAddedRecordNotificationsEnabled,
            buddiesCommentRepliesNotificationsEnabled) } }
        // buddiesEnabled and isPrivate end at fixed values, so drop(2) skips them and only the
        // five notification flags are inverted. For example, before =
        // [true,false,true,true,false,true,true] gives expected =
        // [false,true,false,false,true,false,false].
        val expected = listOf(false, true) + saved(before).drop(2).map { !it }
        compose.waitUntil(10_000) { saved(serverMe()) == expected }
        assertEquals(expected, saved(serverMe()))
    }

    /** Taps [label] in the open confirmation dialog. */
    private fun confirm(label: String) {
        // Only nodes inside a dialog match, so a button with the same label under the dialog is
        // never tapped. An example is the row's "Remove" in the followers list.
        val button = compose.onAllNodes(hasText(label) and hasAnyAncestor(isDialog()))
        waitFor { button.fetchSemanticsNodes().isNotEmpty() }
        button[0].performClick()
        // Waiting for idle lets the dialog's action start before the caller polls the server.
        compose.waitForIdle()
    }

    @Test
    fun unfollowsAPrivateBuddyFromTheirProfileAfterConfirming() {
        val other = otherUser("gus", isPrivate = true, weight = 70.3)
        signInApp()
        // Because [other] is private, this follow is a request. Its id is what [other] accepts
        // next, which leaves the app's user following them.
        val request = follow(koin.get<app.sync.TokenStore>().accessToken, other.id)
        gql(other.token, "mutation(\$id: UUID!) { respondFollowRequest(id: \$id, accept: true) { id } }", """{"id":"$request"}""")
        launch("https://vendor.example/invite/${other.username}")
        waitForText("@" + other.username)
        // "Following" opens a confirmation, and only the dialog's Unfollow removes the follow.
        click("Following")
        confirm("Unfollow")
        waitFor { followersOf(other).isEmpty() }
        assertEquals(emptyList<String>(), followersOf(other))
    }

    @Test
    fun removesAFollowerFromTheFollowersListAfterConfirming() {
        val other = otherUser("hal")
        val me = signInApp()
        // The app's own user is wrapped as an Other so followersOf can query it with its own
        // token.
        val mine = Other(appUserId(me), koin.get<app.sync.TokenStore>().accessToken!!, me)
        follow(other.token, mine.id)
        launch()
        tab(3)
        click("FOLLOWERS")
        // The first "Remove" is the row's button. confirm() then taps the dialog's "Remove",
        // limited to the dialog so the row is not matched again.
        click("Remove")
        confirm("Remove")
        waitFor { followersOf(mine).isEmpty() }
        assertEquals(emptyList<String>(), followersOf(mine))
    }

    @Test
    fun acceptsAFollowRequestFromTheInbox() {
        val other = otherUser("ida")
        val me = signInApp()
        val mine = Other(appUserId(me), koin.get<app.sync.TokenStore>().accessToken!!, me)
        // Saving the same username with isPrivate true makes the app user private, so [other]'s
        // follow arrives as a request ("wants to follow you").
        gql(mine.token, "mutation(\$u: String!) { saveUsername(username: \$u, isPrivate: true) { id } }", """{"u":"$me"}""")
        follow(other.token, mine.id)
        launch()
        bell()
        click("wants to follow you", substring = true)
        click("Accept")
        // Accepting the request makes [other] the app user's only follower.
        waitFor { followersOf(mine) == listOf(other.username) }
        assertEquals(listOf(other.username), followersOf(mine))
    }

    @Test
    fun messageOnABuddysProfileOpensAChatWithThem() {
        val other = otherUser("jo", weight = 80.1)
        signInApp()
        launch()
        tab(2)
        click(other.username, substring = true)
        waitForText("@" + other.username)
        // The profile's message button is labelled "Profile".
        click("Profile")
        // The chat screen is ready once a text field exists, and the first such field takes the
        // message.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("hello jo")
        click("Send")
        // The chats are read as [other]. The list equals ["hello jo"] only if [other] has exactly
        // one chat and its last message is the text sent.
        val received = { gql(other.token, "{ chats { edges { node { lastMessage { content } } } } }")["chats"]!!.jsonObject["edges"]!!.jsonArray
            .map { it.path("node", "lastMessage", "content") } }
        waitFor { received() == listOf("hello jo") }
        assertTrue(isShown(other.username))
    }
}
