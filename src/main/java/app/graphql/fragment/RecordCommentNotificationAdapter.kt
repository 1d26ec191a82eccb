/*
 * Converts the part of a notification about a comment on a record the user also commented on. This
 * part is one required recordComment object, read by RecordItemAdapter into
 * NotificationFields.OnUserCommentedOnRecordYouCommentedNotification. NotificationAdapter calls
 * fromJson after rewinding to the start of the notification object, so recordComment sits among
 * the notification's own fields.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecordCommentNotificationAdapter : Adapter<NotificationFields.OnUserCommentedOnRecordYouCommentedNotification> {
  val RESPONSE_NAMES: List<String> = listOf(
    "recordComment"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.OnUserCommentedOnRecordYouCommentedNotification {
    var recordComment: NotificationFields.RecordComment1? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> recordComment = RecordItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws when the object ended without recordComment. selectName skipped every
    // other name.
    if (recordComment == null) {
      missingField(reader, "recordComment")
    }
    return NotificationFields.OnUserCommentedOnRecordYouCommentedNotification(
      recordComment = recordComment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.OnUserCommentedOnRecordYouCommentedNotification) {
    writer.name("recordComment")
    RecordItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.recordComment)
  }
}
