/*
 * Tests chat features from the user's side: reading and replying from the chat list, starting a
 * chat through search, replying from notifications, opening a chat from a share or a push, and
 * live updates in an open chat. Each test creates the other users and their chats with otherUser,
 * signInApp and chatFrom, then drives the screens or Android components. The result is checked as
 * the other user sees it on the server, through GraphQL queries. Pushes are delivered by calling
 * onMessageReceived on a PushMessagingService built by Robolectric. Notification replies are sent
 * as broadcasts that carry RemoteInput results under the key reply_text.
 */
package chat

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import lanrotix.SocialSetup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import so.obvio.lina.chat.NotificationRemoteInputReceiver
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import notifications.PushMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import so.obvio.lina.MainActivity

/** The chat jobs, driven through the screens against the stand-in server. */
class ChatJobsTest : SocialSetup() {

    /** The texts of [other]'s chats' messages, newest first, and the members' read marks, as the server holds them. */
    private fun messagesOf(other: Other): List<String> =
        gql(other.token, "{ chats { edges { node { id } } } }")["chats"]!!.jsonObject["edges"]!!.jsonArray.flatMap { chat ->
            gql(other.token, "query(\$id: UUID!) { chatMessages(chatId: \$id) { edges { node { content } } } }",
                """{"id":"${chat.path("node", "id")}"}""")["chatMessages"]!!.jsonObject["edges"]!!.jsonArray.map { it.path("node", "content") }
        }

    /**
     * Searches all of the other user's chats for the first member with this username and returns
     * that member's lastReadAt as JSON text. A JSON null prints as null and becomes a Kotlin null,
     * while a timestamp keeps its surrounding quotes. The first call throws if no member has the
     * username.
     */
    private fun lastReadOf(other: Other, username: String): String? =
        gql(other.token, "{ chats { edges { node { members { lastReadAt user { username } } } } } }")["chats"]!!.jsonObject["edges"]!!.jsonArray
            .flatMap { it.jsonObject["node"]!!.jsonObject["members"]!!.jsonArray }
            .first { it.path("user", "username") == username }.jsonObject["lastReadAt"]?.toString()?.takeIf { it != "null" }

    /**
     * Waits up to 20 seconds for a text field, types into the first one and taps Send; the
     * conversation's input is taken to be the first editable node.
     */
    private fun typeAndSend(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(text)
        click("Send")
    }

    @Test
    fun readsAChatFromTheListAndReplies() {
        val other = otherUser("bea")
        val me = signInApp()
        chatFrom(other, me, "hello there")
        launch()
        tab(4)
        waitForText("Messages")
        click("hello there")
        // Opening the conversation marks it read before anything is sent.
        compose.waitUntil(10_000) { lastReadOf(other, me) != null }
        typeAndSend("hi back")
        waitForText("hi back")
        compose.waitUntil(10_000) { "hi back" in messagesOf(other) }
        // The server lists messages newest first, so the reply comes before the message it
        // answers.
        assertEquals(listOf("hi back", "hello there"), messagesOf(other))
    }

    @Test
    fun startsANewChatWithAUserFoundBySearch() {
        val other = otherUser("cid")
        signInApp()
        launch()
        tab(4)
        waitForText("No messages yet")
        // Clickable nodes whose top edge lies above 250 pixels in root coordinates count as the
        // top bar; the last of them is the one clicked to start a new chat.
        val topBar = compose.onAllNodes(hasClickAction()).filter(SemanticsMatcher("in the top bar") { it.boundsInRoot.top < 250 })
        topBar[topBar.fetchSemanticsNodes().size - 1].performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The username goes into the first editable node, the search field.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(other.username)
        // The search field shows the name too; the result row comes after it.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(other.username).fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText(other.username)[1].performClick()
        typeAndSend("first words")
        waitForText("first words")
        compose.waitUntil(10_000) { "first words" in messagesOf(other) }
        assertTrue(messagesOf(other).contains("first words"))
    }

    @Test
    fun repliesInlineFromAChatNotification() {
        val other = otherUser("gus")
        val me = signInApp()
        val chatId = chatFrom(other, me, "are you coming?")
        val context = RuntimeEnvironment.getApplication()
        // An explicit intent to the reply receiver carries the chat id, as a notification's reply
        // action would.
        val reply = Intent(context, NotificationRemoteInputReceiver::class.java).putExtra("chatId", chatId)
        // Adds a RemoteInput result under the key reply_text to the intent, in the form the system
        // uses when the user replies inline.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("reply_text").build()), reply,
            Bundle().apply { putCharSequence("reply_text", "on my way") })
        context.sendBroadcast(reply)
        // The wait ends only when both the confirmation toast and the server's copy of the message
        // have appeared.
        waitFor {
            ShadowToast.getTextOfLatestToast() == "Message sent" && "on my way" in messagesOf(other)
        }
        assertEquals(listOf("on my way", "are you coming?"), messagesOf(other))
    }

    @Test
    fun aReplyFromAChatNotificationGoesToThatChat() {
        val first = otherUser("liv")
        val second = otherUser("max")
        val me = signInApp()
        val firstChat = chatFrom(first, me, "see you at six?")
        val secondChat = chatFrom(second, me, "got the keys?")
        val context = RuntimeEnvironment.getApplication()
        // Without this permission, posting notifications is refused on recent Android versions,
        // and the wait for two notifications would never end.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // One push per chat, first chat first, so two notifications are posted.
        for (chatId in listOf(firstChat, secondChat)) {
            service.onMessageReceived(
                RemoteMessage.Builder("sender@fcm.googleapis.com").addData("category", "NEW_CHAT_MESSAGE").addData("chatId", chatId).build())
        }
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.allNotifications.size == 2 }
        // The first chat's notification, replied to after the second one was posted.
        val reply = shadowOf(notifications.getNotification("chat_$firstChat".hashCode()).actions[0].actionIntent).savedIntent
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("reply_text").build()), reply,
            Bundle().apply { putCharSequence("reply_text", "yes, at six") })
        context.sendBroadcast(reply)
        waitFor { "yes, at six" in messagesOf(first) }
        // The reply reached only the first chat, even though the second notification was posted
        // later.
        assertTrue("yes, at six" !in messagesOf(second))
    }

    /** Starts MainActivity with [intent], as launch() starts it with a link. */
    private fun open(intent: Intent) {
        startProviders()
        io.sentry.Sentry.close()
        scenario = ActivityScenario.launch(intent)
    }

    @Test
    fun sharedTextOpensTheChatWithTheTextFilledIn() {
        val other = otherUser("ike")
        val me = signInApp()
        val chatId = chatFrom(other, me, "send me the recipe")
        // A plain-text share that names the chat through EXTRA_SHORTCUT_ID, the extra a sharing
        // shortcut fills in, so the app is expected to open that chat with the shared text already
        // in its input.
        open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SHORTCUT_ID, chatId).putExtra(Intent.EXTRA_TEXT, "two eggs, one cup of oats"))
        waitForText("send me the recipe")
        waitForText("two eggs, one cup of oats")
        // Tapping Send with the prefilled text posts that text unchanged.
        click("Send")
        compose.waitUntil(10_000) { "two eggs, one cup of oats" in messagesOf(other) }
        assertEquals(listOf("two eggs, one cup of oats", "send me the recipe"), messagesOf(other))
    }

    @Test
    fun tappingAChatPushOpensTheChat() {
        val other = otherUser("jo")
        val me = signInApp()
        val chatId = chatFrom(other, me, "lunch at noon?")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("category", "NEW_CHAT_MESSAGE").addData("chatId", chatId).build())
        // single() asserts that exactly one notification was posted; its content intent is what
        // tapping the notification would start.
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        open(shadowOf(shown.contentIntent).savedIntent)
        waitForText("lunch at noon?")
        // Opening the conversation marks it read on the server.
        compose.waitUntil(10_000) { lastReadOf(other, me) != null }
        // A text field on screen shows that the conversation is open, not the chat list.
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun anOpenChatShowsTheOtherUsersNewMessage() {
        val other = otherUser("kay")
        val me = signInApp()
        val chatId = chatFrom(other, me, "are you up?")
        launch()
        tab(4)
        waitForText("Messages")
        click("are you up?")
        waitFor { lastReadOf(other, me) != null }
        // The other user sends a message through the GraphQL mutation, and its server createdAt is
        // kept for the comparison below.
        val sentAt = gql(other.token, "mutation(\$c: UUID!, \$t: String!) { sendChatMessage(chat: \$c, content: \$t) { createdAt } }",
            """{"c":"$chatId","t":"just got back"}""")["sendChatMessage"]!!.path("createdAt")
        // The push for this chat arrives while its conversation is in the foreground.
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("category", "NEW_CHAT_MESSAGE").addData("chatId", chatId).build())
        // The conversation stays open: the message shows in it, and the chat is read past it on the server.
        waitForText("just got back", timeoutMillis = 10_000)
        // lastReadAt still carries its JSON quotes, which are trimmed before parsing; the read
        // mark must be strictly later than the new message's createdAt.
        waitFor { java.time.Instant.parse(lastReadOf(other, me)!!.trim('"')) > java.time.Instant.parse(sentAt) }
    }
}
