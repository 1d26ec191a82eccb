/*
 * Turns push messages and app events into Android notifications on three channels that are created
 * when the dispatcher is constructed. handleRemoteMessage is the entry point for push data. It
 * reads the "category" key and routes new-chat-message pushes through handleChatMessage, which
 * fetches the chat and hands it to showChatNotification. Any other category goes to
 * LinaNotificationManager for content, and when that yields nothing the push's own notification
 * payload is shown. Chat notifications load avatars through the shared image loader, push a
 * long-lived dynamic shortcut and carry an inline reply action. Every tap target opens
 * MainActivity with a JSON-encoded list of screens, and chat notification ids are the hash of
 * "chat_" plus the chat id, which is how cancelNotification and markChatRead find them again.
 */
package notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Icon
import android.provider.Settings
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf
import app.core.ChatUserHelper
import app.core.Result
import app.sync.AppConfig
import app.sync.DataRepository
import co.touchlab.kermit.Logger
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.size.Scale
import coil3.toBitmap
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.google.firebase.messaging.RemoteMessage
import paging.today
import app.graphql.FetchChatQuery
import app.graphql.fragment.ChatFields as ChatAndUserSummaryFields
import app.graphql.fragment.UserFields
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.account.Screen2 as HomeTab
import app.account.Screen
import notifications.LinaNotificationManager.NotificationContent
import notifications.LinaNotificationManager.NotificationType
import so.obvio.lina.MainActivity
import so.obvio.lina.R
import so.obvio.lina.chat.NotificationRemoteInputReceiver
import util.toUuidOrNull

/**
 * Each method that returns a Job launches its work in the injected coroutineScope. Callers such as
 * handleRemoteMessage join that Job, so their own Job finishes only after the notification has
 * been posted or skipped.
 */
public class NotificationDispatcher(
  private val context: Context,
  private val configuration: AppConfig,
  private val json: Json,
  private val repository: DataRepository,
  private val coroutineScope: CoroutineScope,
  private val imageLoader: ImageLoader,
  private val linaNotificationManager: LinaNotificationManager
) : NotificationService {
  /**
   * Posts and cancels every notification except the weigh-in reminder, which goes through
   * NotificationManagerCompat.
   */
  private val notificationManager: NotificationManager

  /**
   * Fallback channel for content notifications and for remote payloads that name no channel of
   * their own.
   */
  private val generalChannel: NotificationChannel

  private val weighInChannel: NotificationChannel

  private val chatsChannel: NotificationChannel
  /**
   * Channels are registered on every construction. Registering an id that already exists does not
   * add a second channel, so the ids must stay stable, or users end up with a new, separate
   * channel in system settings.
   */
  init {
      this.notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
      // The general channel takes its id from a string resource, while the weigh-in and chats
      // channels use literal ids.
      val generalChannel = NotificationChannel(
          context.getString(R.string.general_channel),
          "General",
          android.app.NotificationManager.IMPORTANCE_DEFAULT,
      )
      generalChannel.description = "Channel for general notifications"
      notificationManager.createNotificationChannel(generalChannel)
      this.generalChannel = generalChannel

      val weighInChannel = NotificationChannel("WEIGHIN_REMINDER_CHANNEL", "Weigh-In Reminder", android.app.NotificationManager.IMPORTANCE_DEFAULT)
      weighInChannel.description = "Channel for daily weigh-in reminders"
      notificationManager.createNotificationChannel(weighInChannel)
      this.weighInChannel = weighInChannel

      val chatsChannel = NotificationChannel("CHATS_CHANNEL", "Chats", android.app.NotificationManager.IMPORTANCE_DEFAULT)
      chatsChannel.description = "Channel for chat messages"
      notificationManager.createNotificationChannel(chatsChannel)
      this.chatsChannel = chatsChannel
  }

  /**
   * Ids are derived with String.hashCode, so a caller must pass the same string that was hashed
   * when the notification was posted, for example "chat_" plus the chat UUID. This cancel is
   * untagged.
   */
  public override fun cancelNotification(id: String) {
      notificationManager.cancel(id.hashCode())
  }

  /**
   * After an inline reply the chat counts as read: its notification is removed and the backend is
   * told (MarkChatAsRead).
   */
  public fun markChatRead(chatId: UUID): Job {
      // The key has to match the formula used for the chat notification id in
      // showChatNotification, or the visible notification stays.
      cancelNotification("chat_$chatId")
      // collect() runs the repository flow to completion and discards its values; the returned Job
      // completes when the backend call's flow ends.
      return coroutineScope.launch { repository.markChatRead(chatId).collect() }
  }

  /**
   * Only the chat's last message is shown, and a chat without one posts nothing. Because the id is
   * stable per chat, each new push replaces the previous notification for that chat instead of
   * adding another.
   */
  public fun showChatNotification(chat: ChatAndUserSummaryFields): Job {
      return coroutineScope.launch {
          val lastMessage = chat.lastMessage ?: return@launch
          // Read from cache only, so no network request is made here; `me` is null when nothing is
          // cached.
          val me =
              this@NotificationDispatcher.repository
                  .observeMe(FetchPolicy.CacheOnly)
                  .firstOrNull()
                  ?.meFields
          val otherUsers = ChatUserHelper.withoutUser(me, chat.members.map { it.user.userFields })
          val conversationTitle =
              ChatUserHelper.getFounderLabel(chat.title, me, chat.members.map { it.user.userFields })
          val other = ChatUserHelper.findMatchingUser(me, chat.members.map { it.user.userFields })
          // The matched user's avatar becomes the conversation icon used by the shortcut.
          val avatarUrl = other?.avatarUrl
          // size(108) with Scale.FILL requests a 108 by 108 bitmap that fills the square, the same
          // request shape buildSender uses for each person.
          val avatarRequest =
              ImageRequest.Builder(context)
                  .data(avatarUrl)
                  .size(108)
                  .scale(Scale.FILL)
                  .build()
          // Null when the image loader returns no image, in which case the shortcut gets no icon.
          val conversationIcon = imageLoader.execute(avatarRequest).toIconCompat()
          val people = otherUsers.map { buildSender(it) }
          val sender = buildSender(lastMessage.user.userFields)
          // The message's updatedAt is used both as the message time inside the style and as the
          // notification's `when`, so the two always agree.
          val timestamp = lastMessage.updatedAt.toEpochMilliseconds()
          val messagingStyle =
              NotificationCompat.MessagingStyle(sender)
                  .setGroupConversation(chat.isGroup)
                  .addMessage(lastMessage.content, timestamp, sender)
                  .setConversationTitle(conversationTitle)
          // Example: a chat with id X gets "chat_X".hashCode() here, and markChatRead(X) cancels
          // the same value. The id is also the request code for both the content and reply
          // intents.
          val notificationId = ("chat_${chat.id}").hashCode()
          // The list order builds the navigation stack: the Home screen on the direct-messages tab
          // first, then the chat on top of it.
          val screens = listOf(Screen.Home(HomeTab.DirectMessages), Screen.Chat(chat.id.toString()))
          val pendingIntent2 = createActivityPendingIntent(screens, notificationId)
          // Using the chat id as the shortcut id means every push for a chat updates one shortcut
          // rather than creating new ones. The same shortcut is linked to the notification below
          // through setShortcutInfo.
          val shortcutBuilder =
              ShortcutInfoCompat.Builder(context, chat.id.toString())
                  .setActivity(ComponentName(context, MainActivity::class.java))
                  .setShortLabel(conversationTitle)
                  .setIcon(conversationIcon)
                  .setLongLived()
                  .setPersons(people.toTypedArray())
                  .setCategories(setOf("so.obvio.lina.category.TEXT_SHARE_TARGET"))
                  .setIntent(createChatIntent(screens))
          // Group chats bind the sender type as an audience
          val dynamicShortcut =
              (if (chat.isGroup) {
                  shortcutBuilder.addCapabilityBinding(
                      "actions.intent.RECEIVE_MESSAGE",
                      "message.sender.@type",
                      listOf("Audience"),
                  )
              } else {
                  shortcutBuilder.addCapabilityBinding("actions.intent.RECEIVE_MESSAGE")
              }).build()
          // The shortcut is pushed before the notification that references it is posted.
          ShortcutManagerCompat.pushDynamicShortcut(context, dynamicShortcut)
          // The "msg" category is the value of NotificationCompat.CATEGORY_MESSAGE.
          val builder =
              NotificationCompat.Builder(context, this@NotificationDispatcher.chatsChannel.id)
                  .setStyle(messagingStyle)
                  .setCategory("msg")
                  .addPerson(sender)
                  .setWhen(timestamp)
                  .setContentIntent(pendingIntent2)
                  .setAutoCancel(true)
                  .setShortcutInfo(dynamicShortcut)
                  .setColor(configuration.envColor().toArgb())
          val replyIcon = IconCompat.createWithResource(context, android.R.drawable.ic_menu_send)
          // Inline replies are delivered to NotificationRemoteInputReceiver
          val replyIntent =
              PendingIntent.getBroadcast(
                  context,
                  notificationId,
                  Intent(context, NotificationRemoteInputReceiver::class.java).apply {
                      // The chat id travels as a string extra named "chatId".
                      putExtra("chatId", chat.id.toString())
                  },
                  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
              )
          val notification =
              builder
                  .addAction(
                      NotificationCompat.Action.Builder(replyIcon, "Reply", replyIntent)
                          .addRemoteInput(RemoteInput.Builder("reply_text").setLabel("Send reply").build())
                          .setAllowGeneratedReplies(true)
                          .build(),
                  )
                  .setSmallIcon(R.drawable.ic_notification)
                  .build()
          notificationManager.notify(notificationId, notification)
      }
  }

  /**
   * Does nothing when the push has no "chatId" or the value is not a UUID. The chat is fetched
   * with NetworkOnly. Loading and error states are skipped until the first success, and if the
   * flow ends without one, or the success holds no chat, nothing is shown.
   */
  public fun handleChatMessage(remoteMessage: RemoteMessage): Job {
      return coroutineScope.launch {
          val chatId = remoteMessage.data["chatId"] ?: return@launch
          val chatUuid = chatId.toUuidOrNull() ?: return@launch
          val chat =
              this@NotificationDispatcher.repository
                  .observeChat(chatUuid, FetchPolicy.NetworkOnly)
                  .filterIsInstance<Result.SuccessState<FetchChatQuery.Data?>>()
                  .firstOrNull()
                  ?.data
                  ?.chat ?: return@launch
          // Joining keeps this Job running until the chat notification has been posted.
          showChatNotification(chat.chatFields).join()
      }
  }

  /**
   * Example: category "NEW_CHAT_MESSAGE" takes the chat path. A category such as "FOO" makes
   * valueOf throw, which is caught as null, yet "FOO" is still passed to createContent. If that
   * returns null, or there is no category at all, the push's notification payload is shown as
   * sent.
   */
  public fun handleRemoteMessage(remoteMessage: RemoteMessage): Job {
      return coroutineScope.launch {
          val category = remoteMessage.data["category"]
          val notifType =
              try {
                  category?.let { NotificationType.valueOf(it) }
              } catch (e: Throwable) {
                  null
              }
          if (notifType == NotificationType.NEW_CHAT_MESSAGE) {
              handleChatMessage(remoteMessage).join()
              return@launch
          }
          val notifContent =
              if (category != null) {
                  this@NotificationDispatcher.linaNotificationManager.createContent(
                      category,
                      remoteMessage.data,
                  )
              } else {
                  null
              }
          if (notifContent != null) {
              this@NotificationDispatcher.showNotificationContent(notifContent).join()
              return@launch
          } else {
              // This fallback runs synchronously inside the launched coroutine and is not joined.
              showRemoteNotification(remoteMessage)
              return@launch
          }
      }
  }

  /**
   * A push without a notification payload posts nothing here. Title and body prefer literal text
   * and otherwise resolve localization keys against this app's string resources.
   */
  public fun showRemoteNotification(remoteMessage: RemoteMessage) {
      val category = remoteMessage.data["category"]
      val payload = remoteMessage.notification ?: return
      var contentIntent: PendingIntent? = null
      val title =
          payload.title
              ?: payload.titleLocalizationKey?.let {
                  // The key must name a string resource in this package. getIdentifier returns 0
                  // otherwise, and the title stays null.
                  val identifier =
                      context.resources.getIdentifier(it, "string", context.packageName)
                  // The localization args are spread as format arguments, and missing args become
                  // an empty array.
                  identifier.takeIf { id -> id != 0 }?.let { id -> context.getString(id, *(payload.titleLocalizationArgs ?: arrayOf())) }
              }
      val body =
          payload.body
              ?: payload.bodyLocalizationKey?.let {
                  val identifier =
                      context.resources.getIdentifier(it, "string", context.packageName)
                  identifier.takeIf { id -> id != 0 }?.let { id -> context.getString(id, *(payload.bodyLocalizationArgs ?: arrayOf())) }
              }
      val notifTag = payload.tag
      // A random id means each remote notification is posted separately rather than replacing an
      // earlier one. Together with the payload tag it forms the notification's identity at notify
      // time.
      val notificationId = Random.nextInt()
      // With no category, or when parseIntent returns null, contentIntent stays null and the
      // notification has no tap target.
      val screens = category?.let { LinaNotificationManager.parseIntent(it, remoteMessage.data) }
      if (screens != null) {
          contentIntent = createActivityPendingIntent(screens, notificationId)
      }
      val builder =
          NotificationCompat.Builder(context, payload.channelId ?: generalChannel.id)
              .setContentTitle(title)
              .setContentText(body)
      // The payload color string is parsed with Color.parseColor, and without it the environment
      // color is used, as for all other notifications here.
      builder.setColor(
          payload.color?.let { Color.parseColor(it) }
              ?: configuration.envColor().toArgb(),
      )
      val notificationCount = payload.notificationCount
      if (notificationCount != null) {
          builder.setNumber(notificationCount.toInt())
      }
      val notification =
          builder
              .setAutoCancel(true)
              .setContentIntent(contentIntent)
              .setSmallIcon(
                  payload.icon?.let {
                      // The payload icon is looked up as a drawable name in this package, and an
                      // unknown name resolves to 0, which falls back to the app's notification
                      // icon.
                      context.resources.getIdentifier(
                          it,
                          "drawable",
                          context.packageName,
                      ).takeIf { id -> id != 0 }
                  } ?: R.drawable.ic_notification,
              )
              .build()
      notificationManager.notify(notifTag, notificationId, notification)
  }

  /**
   * A content id gives a stable notification id through hashCode, so repeated content with the
   * same id replaces the earlier notification. Without an id a random one is used and each post
   * stands alone.
   */
  public fun showNotificationContent(notificationContent: NotificationContent): Job {
      return coroutineScope.launch {
          val title = notificationContent.title
          val text = notificationContent.text
          val notificationId = notificationContent.id?.hashCode() ?: Random.nextInt()
          val pendingIntent =
              notificationContent.actions?.let { createActivityPendingIntent(it, notificationId) }
          val iconUrl = notificationContent.iconUrl
          val icon = if (iconUrl != null) {
              val request =
                  ImageRequest.Builder(this@NotificationDispatcher.context)
                      .data(iconUrl)
                      .size(256)
                      .scale(Scale.FILL)
                      .build()
              // The icon is requested at 256 by 256 and stays null when loading yields no image.
              val imageResult = this@NotificationDispatcher.imageLoader.execute(request)
              imageResult.toIconCompat()
          } else {
              null
          }
          // IconCompat is converted to a platform Icon because that is what setLargeIcon accepts
          // here.
          val compatIcon = icon?.toIcon(context)
          val user = notificationContent.user
          // A sender is built only when the content carries a user, and a null person is passed
          // straight to addPerson.
          val sender = if (user != null) {
              buildSender(user)
          } else {
              null
          }
          val notification =
              NotificationCompat.Builder(context, generalChannel.id)
                  .setContentTitle(title)
                  .setContentText(text)
                  .addPerson(sender)
                  .setColor(configuration.envColor().toArgb())
                  .setAutoCancel(true)
                  .setContentIntent(pendingIntent)
                  .setLargeIcon(compatIcon)
                  .setSmallIcon(R.drawable.ic_notification)
                  .build()
          notificationManager.notify(notificationId, notification)
      }
  }

  public fun showWeighInReminder() {
      val largeIcon = Icon.createWithResource(context, R.mipmap.ic_launcher)
      // Opens Home on its default tab with the weight log sheet for today layered above it.
      val screens = listOf(Screen.Home(), Screen.WeightLogSheet(LocalDate.today(), true))
      // Fixed id 1 makes each reminder replace the previous one. It is also the request code, so
      // the intent is reused with its extras updated.
      val pendingIntent = createActivityPendingIntent(screens, 1)
      val weighInNotification =
          NotificationCompat.Builder(context, weighInChannel.id)
              .setContentTitle("Weigh-in time!")
              .setContentText("Don't forget to step on that scale today!")
              .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
              .setNumber(0)
              .setAutoCancel(true)
              .setCategory("reminder")
              .setColor(configuration.envColor().toArgb())
              .setLargeIcon(largeIcon)
              .setContentIntent(pendingIntent)
              .setSmallIcon(R.drawable.ic_notification)
      // The check runs after the builder is assembled. Any result other than 0 logs a warning and
      // returns without posting.
      if (
          ContextCompat.checkSelfPermission(
              context,
              Manifest.permission.POST_NOTIFICATIONS,
          ) != 0
      ) {
          Logger.w { "Notification permission not granted, skipping weighin notification" }
          return
      }
      NotificationManagerCompat.from(context).notify(1, weighInNotification.build())
  }

  /**
   * Returns null when the request produced no image, such as a failed load, so callers can pass
   * the result straight to nullable icon setters.
   */
  public fun ImageResult.toIconCompat(): IconCompat? {
      val image = this.image
      return image?.let { IconCompat.createWithBitmap(it.toBitmap()) }
  }

  /**
   * Builds the intent used both for shortcuts and, wrapped, for notification taps. The screens are
   * stored as one JSON string under "screens", so reading them needs the same list serializer and
   * a compatible Json setup.
   */
  private fun createChatIntent(screens: List<Screen>): Intent {
      return Intent(this.context, MainActivity::class.java).apply {
          addFlags(67108864)
          action = "android.intent.action.VIEW"
          putExtras(
              bundleOf(
                  "screens" to this@NotificationDispatcher.json.encodeToString(
                      serializer = ListSerializer(Screen.serializer()),
                      value = screens,
                  ),
              ),
          )
      }
  }

  /**
   * Extras do not count when the system matches PendingIntents, so the request code is what keeps
   * one notification's intent apart from another's. Example: chats A and B get different hashed
   * ids and keep their own screens. The result is never null here because FLAG_NO_CREATE is not
   * set.
   */
  private fun createActivityPendingIntent(screens: List<Screen>, notificationId: Int): PendingIntent {
      return android.app.PendingIntent.getActivity(
          this.context,
          notificationId,
          createChatIntent(screens),
          android.app.PendingIntent.FLAG_ONE_SHOT or android.app.PendingIntent.FLAG_IMMUTABLE or
              android.app.PendingIntent.FLAG_UPDATE_CURRENT,
      )!!
  }

  /**
   * Suspends while the avatar loads, and the person is still built without an icon when no image
   * comes back. The key is the user id, so two people with the same display name stay distinct.
   */
  public suspend fun buildSender(chatUser: UserFields): Person {
      val imageRequest =
          ImageRequest.Builder(this.context)
              .data(chatUser.avatarUrl)
              .size(108)
              .scale(Scale.FILL)
              .build()
      val compatIcon = this@NotificationDispatcher.imageLoader.execute(imageRequest).toIconCompat()
      return Person.Builder()
          .setName(chatUser.displayName)
          .setKey(chatUser.id.toString())
          .setIcon(compatIcon)
          .build()
  }

  public companion object
}
