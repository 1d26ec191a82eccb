/*
 * Converts a conversation record between JSON and ChatFields, in both directions. fromJson matches
 * each incoming name against RESPONSE_NAMES and reads its value with the adapter for that field.
 * It hands the members array to ChatMemberAdapter and the lastMessage object to MessageAdapter,
 * then rejects input that lacks any of six required fields. toJson walks the same fields in the
 * same order with the same adapters, so the two methods must change together. Neither method opens
 * or closes the surrounding JSON object; the nested adapters get that from their obj() wrapping.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import app.apollo.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

object ConversationAdapter : Adapter<ChatFields> {
  /**
   * Position in this list is the branch number in fromJson's when; adding or reordering a name means
   * shifting the matching branches too, or values land in the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "deletedAt", "title", "isGroup", "members", "lastMessage", )

  /**
   * Each field starts as null so the checks after the loop can tell an absent name from one that
   * was read. If a name occurs twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatFields {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var deletedAt: Instant? = null
    var title: String? = null
    var isGroup: Boolean? = null
    var members: List<ChatFields.Member>? = null
    var lastMessage: ChatFields.LastMessage? = null
    // Reads fields until the reader reports no further known name.
    while (true) {
      // selectName gives the field's index in RESPONSE_NAMES, for example 6 for isGroup. Any other
      // result ends the loop through the else branch.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // Only deletedAt, title and lastMessage are read with adapters that accept JSON null, and
        // only they are left out of the required checks below. So they reach ChatFields as null
        // when they are absent or null.
        4 -> deletedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // members is an array of objects, each wrapped by obj() so that ChatMemberAdapter reads it
        // inside its own object.
        7 -> members =
            ChatMemberAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        8 -> lastMessage =
            MessageAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // missingField reports a missing required field and does not return.
    if (__typename == null) {
      // Checks run in declaration order, so with both id and members absent the error names id.
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (createdAt == null) {
      missingField(reader, "createdAt")
    }
    if (updatedAt == null) {
      missingField(reader, "updatedAt")
    }
    if (isGroup == null) {
      missingField(reader, "isGroup")
    }
    if (members == null) {
      missingField(reader, "members")
    }
    return ChatFields(
      __typename = __typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      deletedAt = deletedAt,
      title = title,
      isGroup = isGroup,
      members = members,
      lastMessage = lastMessage
    )
  }

  /**
   * Writes all nine names in RESPONSE_NAMES order, whatever their values. Each field goes through
   * the same adapter fromJson reads it with, so an adapter change must be made on both sides.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("deletedAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.deletedAt)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("isGroup")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)
    writer.name("members")
    ChatMemberAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.members)
    writer.name("lastMessage")
    MessageAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.lastMessage)
  }
}
