/*
 * Converts the reaction part of a notification, one required recordReaction object read by
 * RecordRefAdapter, between JSON and NotificationFields.OnUserReactedToYourRecordNotification.
 * NotificationAdapter calls fromJson only when __typename is UserReactedToYourRecordNotification,
 * after rewinding to the start of the object, and missingField throws if recordReaction is absent.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecordReactionAdapter : Adapter<NotificationFields.OnUserReactedToYourRecordNotification> {
  val RESPONSE_NAMES: List<String> = listOf(
    "recordReaction"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.OnUserReactedToYourRecordNotification {
    var recordReaction: NotificationFields.RecordReaction? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the recordReaction object before RecordRefAdapter reads it, so that
        // adapter gets a reader it can rewind.
        0 -> recordReaction = RecordRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (recordReaction == null) {
      missingField(reader, "recordReaction")
    }
    return NotificationFields.OnUserReactedToYourRecordNotification(
      recordReaction = recordReaction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.OnUserReactedToYourRecordNotification) {
    writer.name("recordReaction")
    RecordRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.recordReaction)
  }
}
