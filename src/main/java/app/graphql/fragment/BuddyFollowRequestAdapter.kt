/*
 * Converts the follow-request part of a notification, one required buddy object, between JSON and
 * NotificationFields.OnUserWantsToFollowYouNotification. NotificationAdapter calls fromJson after
 * rewinding to the start of the notification object, so buddy is found among the notification's
 * own fields.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BuddyFollowRequestAdapter : Adapter<NotificationFields.OnUserWantsToFollowYouNotification> {
  val RESPONSE_NAMES: List<String> = listOf(
    "buddy"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.OnUserWantsToFollowYouNotification {
    var buddy: NotificationFields.Buddy? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested buddy object before UserProfileAdapter reads it, which that
        // adapter needs because it rewinds to read its fragment.
        0 -> buddy = UserProfileAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (buddy == null) {
      missingField(reader, "buddy")
    }
    return NotificationFields.OnUserWantsToFollowYouNotification(
      buddy = buddy
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.OnUserWantsToFollowYouNotification) {
    writer.name("buddy")
    UserProfileAdapter.obj(true).toJson(writer, customScalarAdapters, value.buddy)
  }
}
