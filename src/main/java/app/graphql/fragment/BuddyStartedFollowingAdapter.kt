/*
 * Converts the started-following part of a notification, one required buddy object read by
 * OwnedItemAdapter, between JSON and NotificationFields.OnUserStartedToFollowYouNotification.
 * NotificationAdapter calls fromJson only when __typename is UserStartedToFollowYouNotification,
 * after rewinding to the object's start.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BuddyStartedFollowingAdapter : Adapter<NotificationFields.OnUserStartedToFollowYouNotification> {
  val RESPONSE_NAMES: List<String> = listOf(
    "buddy"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.OnUserStartedToFollowYouNotification {
    var buddy: NotificationFields.Buddy1? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) reads the whole buddy object into a buffer before handing it to
        // OwnedItemAdapter, which gives that adapter a reader it can rewind.
        0 -> buddy = OwnedItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (buddy == null) {
      missingField(reader, "buddy")
    }
    return NotificationFields.OnUserStartedToFollowYouNotification(
      buddy = buddy
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.OnUserStartedToFollowYouNotification) {
    writer.name("buddy")
    OwnedItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.buddy)
  }
}
