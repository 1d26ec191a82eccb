/*
 * Turns one chat member object into ChatFields.Member and back, working inside an object the
 * caller has already opened. fromJson collects each known field by its position in RESPONSE_NAMES,
 * then builds the member, failing through missingField when a required one never arrived; toJson
 * writes the same five names in the same order.
 */
package app.graphql.fragment

import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * Reads one entry of ChatFields.members. lastReadAt is the only optional field.
 */
object ChatMemberAdapter : Adapter<ChatFields.Member> {
  /**
   * The when branches in fromJson match on the index into this list, so reordering or inserting a
   * name must be mirrored there; for example "user" is index 3.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "updatedAt", "user", "lastReadAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatFields.Member {
    var __typename: String? = null
    var id: UUID? = null
    var updatedAt: Instant? = null
    var user: ChatFields.User? = null
    var lastReadAt: Instant? = null
    // Fields may arrive in any order; the loop ends at the first selectName result that is not 0
    // to 4.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // Buffered, because NodeRefFieldsAdapter rewinds the user object to read its fragment.
        3 -> user = NodeRefFieldsAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // An absent key and a JSON null both leave lastReadAt null.
        4 -> lastReadAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChatFields.Member(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      user = user ?: missingField(reader, "user"),
      lastReadAt = lastReadAt
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatFields.Member,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("user")
    NodeRefFieldsAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    // A null lastReadAt is written as an explicit null rather than left out.
    writer.name("lastReadAt")
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.lastReadAt)
  }
}
