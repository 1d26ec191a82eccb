/*
 * Converts one chat message node of FetchChatMessagesQuery between JSON and
 * FetchChatMessagesQuery.Node. fromJson accepts the keys in whatever order they arrive and stores
 * each in a nullable local. It then checks that every field except deletedAt was present before
 * building the node. The nested user object goes through UserRefAdapter, and the three timestamps
 * go through DateAdapter as kotlinx Instant values. toJson writes all seven fields in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import app.graphql.FetchChatMessagesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

object MessageAdapter : Adapter<FetchChatMessagesQuery.Node> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchChatMessagesQuery.Node {
    var maybe_typename: String? = null
    var maybe_id: java.util.UUID? = null
    var maybe_createdAt: Instant? = null
    var maybe_updatedAt: Instant? = null
    var maybe_deletedAt: Instant? = null
    var maybe_user: FetchChatMessagesQuery.User? = null
    var maybe_content: String? = null
    // selectName maps a key to its index in RESPONSE_NAMES; for example, createdAt gives 2 and
    // deletedAt gives 4. Any result outside 0..6 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maybe_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maybe_id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> maybe_createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> maybe_updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // deletedAt is the only field read through nullable(), so a JSON null is accepted here; it
        // also stays null if the key never appears.
        4 -> maybe_deletedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the user object because UserRefAdapter rewinds the reader to read its
        // fragment a second time.
        5 -> maybe_user = UserRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        6 -> maybe_content = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The required fields are checked in order. missingField never returns, so the first absent
    // field stops the parse and the later checks never run.
    val __typename = maybe_typename
    if(__typename == null) {
      missingField(reader, "__typename")
    }
    val id = maybe_id
    if(id == null) {
      missingField(reader, "id")
    }
    val createdAt = maybe_createdAt
    if(createdAt == null) {
      missingField(reader, "createdAt")
    }
    val updatedAt = maybe_updatedAt
    if(updatedAt == null) {
      missingField(reader, "updatedAt")
    }
    val user = maybe_user
    if(user == null) {
      missingField(reader, "user")
    }
    val content = maybe_content
    if(content == null) {
      missingField(reader, "content")
    }
    // deletedAt is passed through without a check, since null is a valid value for it.
    return FetchChatMessagesQuery.Node(
      __typename = __typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      deletedAt = maybe_deletedAt,
      user = user,
      content = content
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchChatMessagesQuery.Node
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
    // A null deletedAt is written as JSON null, so the key is still present in the output.
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.deletedAt)
    writer.name("user")
    UserRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
  }

  val RESPONSE_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "deletedAt", "user",
      "content")
}
