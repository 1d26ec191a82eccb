/*
 * Converts the part of a notification about a comment on the user's record, one required
 * recordComment object read by RecordLinkAdapter. The JSON name is the same one
 * RecordCommentNotificationAdapter reads. The type and adapter differ, and NotificationAdapter
 * picks between them from __typename, not from the field name.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UserCommentedOnRecordAdapter : Adapter<NotificationFields.OnUserCommentedOnYourRecordNotification> {
  val RESPONSE_NAMES: List<String> = listOf(
    "recordComment"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.OnUserCommentedOnYourRecordNotification {
    var recordComment: NotificationFields.RecordComment? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the recordComment object so that RecordLinkAdapter reads from a reader
        // it can rewind. A missing recordComment makes missingField throw after the loop.
        0 -> recordComment = RecordLinkAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (recordComment == null) {
      missingField(reader, "recordComment")
    }
    return NotificationFields.OnUserCommentedOnYourRecordNotification(
      recordComment = recordComment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.OnUserCommentedOnYourRecordNotification) {
    writer.name("recordComment")
    RecordLinkAdapter.obj(true).toJson(writer, customScalarAdapters, value.recordComment)
  }
}
