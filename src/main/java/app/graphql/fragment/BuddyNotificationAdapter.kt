/*
 * Converts the accepted-follow-request part of a notification, one required buddy object, between
 * JSON and NotificationFields.OnUserAcceptedYourFollowRequestNotification. selectName skips every
 * name other than buddy and returns -1 when the object ends, which ends the loop. If buddy never
 * appeared, missingField throws.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BuddyNotificationAdapter : Adapter<NotificationFields.OnUserAcceptedYourFollowRequestNotification> {
  val RESPONSE_NAMES: List<String> = listOf(
    "buddy"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.OnUserAcceptedYourFollowRequestNotification {
    var buddy: NotificationFields.Buddy2? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // UserSummaryAdapter rewinds to read its BuddyFields fragment, so obj(true) buffers the
        // nested object first.
        0 -> buddy = UserSummaryAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (buddy == null) {
      missingField(reader, "buddy")
    }
    return NotificationFields.OnUserAcceptedYourFollowRequestNotification(
      buddy = buddy
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.OnUserAcceptedYourFollowRequestNotification) {
    writer.name("buddy")
    UserSummaryAdapter.obj(true).toJson(writer, customScalarAdapters, value.buddy)
  }
}
