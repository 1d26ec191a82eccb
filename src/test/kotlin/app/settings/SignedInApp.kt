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

/** Starts the app (Home) and opens Settings with the Profile tab's gear, its topmost button without text. */
fun AppTest.openSettings() {
    openTab(-1)
    waitForText("Edit profile")
    val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val gear = buttons.indices.filter { texts(buttons[it]).isEmpty() && buttons[it].config.getOrNull(SemanticsProperties.Role) == Role.Button }
        .minBy { buttons[it].boundsInRoot.top }
    compose.onAllNodes(hasClickAction())[gear].performSemanticsAction(SemanticsActions.OnClick)
    waitForText("About & contact")
}

/** Starts the app (Home) and taps the bottom bar's tab at [index] (-1: the last, Profile while buddies are off). */
fun AppTest.openTab(index: Int) {
    launch()
    tab(index)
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
