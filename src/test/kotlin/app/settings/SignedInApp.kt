package app.settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.Result
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import app.sync.UserPreferences
import com.apollographql.cache.normalized.FetchPolicy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import testing.AppTest

/** Prepares a signed-in, onboarded user through the app's own classes, before launch(). */
fun AppTest.signInOnboarded() {
    startProviders()
    runBlocking {
        koin.get<DataRepository>().signInAnonymous().outcome()
        koin.get<UserPreferences>().setHasFinishedOnboarding(true)
    }
}

/**
 * Whether [text] is shown; right after a launch the first semantics read can meet the window's own
 * first pass on another thread (Compose's multithreaded-observation check), which counts as not yet.
 */
private fun AppTest.shownYet(text: String) = runCatching { isShown(text) }.getOrDefault(false)

/** Starts the app on the Profile tab (the account link's stack begins with it) and opens Settings there. */
fun AppTest.openSettings() {
    launch("https://vendor.example/settings/account")
    compose.waitUntil(20_000) { shownYet("Edit profile") || shownYet("About & contact") || shownYet("Account") }
    if (!isShown("About & contact") && isShown("Edit profile")) {
        // The Profile tab's gear: the top-left button without text (the avatar's touch area lies over it).
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val gear = buttons.indices.filter { texts(buttons[it]).isEmpty() && buttons[it].config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .minBy { buttons[it].boundsInRoot.top + buttons[it].boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[gear].performSemanticsAction(SemanticsActions.OnClick)
    } else if (!isShown("About & contact")) {
        androidx.test.espresso.Espresso.pressBack()
    }
    waitForText("About & contact")
}

/** Starts the app on the Profile tab and taps the bottom bar's tab at [index] (Home, Education, ..., Profile). */
fun AppTest.openTab(index: Int) {
    launch("https://vendor.example/settings/account")
    compose.waitUntil(20_000) { shownYet("Edit profile") || shownYet("About & contact") || shownYet("Account") }
    val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val bottom = buttons.maxOf { it.boundsInRoot.top }
    val tabs = buttons.indices.filter { buttons[it].boundsInRoot.top == bottom }.sortedBy { buttons[it].boundsInRoot.left }
    compose.onAllNodes(hasClickAction())[tabs[index]].performSemanticsAction(SemanticsActions.OnClick)
    compose.waitForIdle()
}

/** The signed-in user as the server holds it now. */
fun AppTest.serverMe(): MeFields = runBlocking {
    val result = withTimeout(30_000) {
        koin.get<DataRepository>().fetchMe(FetchPolicy.NetworkOnly).first { it is Result.SuccessState || it is Result.ErrorState }
    }
    (result as Result.SuccessState).data.me!!.meFields
}

private fun texts(node: SemanticsNode, deep: Boolean = true): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (if (deep) node.children.flatMap { texts(it) } else emptyList())
