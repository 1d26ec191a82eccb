package lanrotix

import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import app.core.Result
import app.sync.DataRepository
import app.sync.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import testing.AppTest
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Base of the social job tests: other users are made on the stand-in server with plain GraphQL over
 * HTTP; the app's own user is signed in through the app's repository before launch().
 */
abstract class SocialSetup : AppTest() {

    /** A user made on the server beside the app's user. */
    data class Other(val id: String, val token: String, val username: String)

    /** Posts [query] to the stand-in's GraphQL endpoint as the holder of [token]; returns `data`. */
    fun gql(token: String?, query: String, variables: String = "{}"): JsonObject {
        val connection = URL(baseUrl + "graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        val body = """{"query":${kotlinx.serialization.json.JsonPrimitive(query)},"variables":$variables}"""
        connection.outputStream.use { it.write(body.toByteArray()) }
        val answer = connection.inputStream.bufferedReader().use { it.readText() }
        val json = Json.parseToJsonElement(answer).jsonObject
        check(json["errors"] == null) { answer }
        return json["data"]!!.jsonObject
    }

    /** A new user with a username, public unless [isPrivate], with one weigh-in of [weight] kg when given (shown in lb, the unit of the test's US locale). */
    fun otherUser(prefix: String, isPrivate: Boolean = false, weight: Double? = null): Other {
        val me = gql(null, "mutation { signInAnonymous { id session { accessToken } } }")["signInAnonymous"]!!.jsonObject
        val token = me.path("session", "accessToken")
        val username = unique(prefix)
        gql(token, "mutation(\$u: String!, \$p: Boolean!) { saveUsername(username: \$u, isPrivate: \$p) { id } }",
            """{"u":"$username","p":$isPrivate}""")
        if (weight != null) {
            gql(token, "mutation(\$r: [RecordInput!]!) { saveRecords(records: \$r) { id } }",
                """{"r":[{"id":"${UUID.randomUUID()}","localDate":"${java.time.LocalDate.now()}","weight":$weight}]}""")
        }
        return Other(me.path("id"), token, username)
    }

    /** Signs the app's own user in through its repository, with a username, and finishes onboarding. */
    fun signInApp(prefix: String = "me"): String = runBlocking {
        startProviders()
        val repository = koin.get<DataRepository>()
        repository.signInAnonymous().outcome()
        val username = unique(prefix)
        val saved = repository.saveUsername(username, false).outcome()
        check(saved is Result.SuccessState) { saved.toString() }
        koin.get<UserPreferences>().setHasFinishedOnboarding(true)
        username
    }

    /** The app user's id on the server. */
    fun appUserId(username: String): String =
        Json.parseToJsonElement(server("test/state")).jsonObject["users"]!!.let { users ->
            (users as kotlinx.serialization.json.JsonArray).map { it.jsonObject }
                .first { it["username"]?.jsonPrimitive?.content == username }["id"]!!.jsonPrimitive.content
        }

    /** [token]'s user follows (or asks to follow) the user [id]; returns the follow's id. */
    fun follow(token: String?, id: String) =
        gql(token, "mutation(\$id: UUID!) { follow(id: \$id) { id } }", """{"id":"$id"}""")["follow"]!!.path("id")

    /** A chat that [other] opened with the app's user [me] with [text], and its id. */
    fun chatFrom(other: Other, me: String, text: String): String =
        gql(other.token, "mutation(\$u: [UUID!]!, \$c: String!) { createChat(users: \$u, content: \$c) { chat { id } } }",
            """{"u":["${appUserId(me)}"],"c":"$text"}""")["createChat"]!!.path("chat", "id")

    /** Taps the bell of Home's top bar, which opens the notifications inbox. */
    fun bell() {
        val bell = compose.onAllNodes(hasClickAction()).filter(SemanticsMatcher("the bell") {
            it.boundsInRoot.top < 150 && it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button
        })
        compose.waitUntil(20_000) { bell.fetchSemanticsNodes().isNotEmpty() }
        bell[0].performClick()
        compose.waitForIdle()
    }

    /** The system back button. */
    fun back() {
        compose.runOnUiThread {
            val activity = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).first() as androidx.activity.ComponentActivity
            activity.onBackPressedDispatcher.onBackPressed()
        }
        compose.waitForIdle()
    }

    fun unique(prefix: String) = prefix + UUID.randomUUID().toString().take(8)

    fun JsonElement.path(vararg keys: String): String =
        keys.fold(this) { element, key -> element.jsonObject[key]!! }.jsonPrimitive.content
}
