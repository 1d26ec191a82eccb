/*
 * Maps the createChat mutation result between JSON and CreateChat: an id, three timestamps, the
 * user, the message content and the chat. Scalars go through StringAdapter, uuidAdapter and
 * DateAdapter, while user and chat are nested objects handled by EntityRefAdapter and
 * UserRefAdapter2 inside buffered obj(true) wrappers. fromJson reads keys in any order until
 * selectName matches no listed name, then requires every field except deletedAt. toJson writes all
 * eight keys in RESPONSE_NAMES order and does not open or close the object itself.
 */
package app.graphql.adapters

import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import app.graphql.CreateChatMutation.Chat
import app.graphql.CreateChatMutation.CreateChat
import app.graphql.CreateChatMutation.User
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

object MessageAdapter2 : Adapter<CreateChat> {
  /**
   * The eight names give selectName the indices 0..7, and any index outside that range breaks the
   * read loop.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "deletedAt", "user", "content", "chat")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateChat {
    var typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var deletedAt: Instant? = null
    var user: User? = null
    var content: String? = null
    var chat: Chat? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // Only deletedAt is read through nullable() and it has no null check below, so it is the one
        // field that may stay null.
        4 -> deletedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> user = EntityRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        6 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
        // UserRefAdapter2 rewinds its reader to hand the chat object on to ConversationAdapter,
        // and the buffered wrapper from obj(true) is what lets that nested object be read a second
        // time.
        7 -> chat = UserRefAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only the first absent field is reported: a response with no createdAt and no content fails
    // on createdAt, because missingField throws before the later checks run.
    if (typename == null) {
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

    if (user == null) {
      missingField(reader, "user")
    }

    if (content == null) {
      missingField(reader, "content")
    }

    if (chat == null) {
      missingField(reader, "chat")
    }

    return CreateChat(
      __typename = typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      deletedAt = deletedAt,
      user = user,
      content = content,
      chat = chat
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateChat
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
    // Each write mirrors the adapter chain of its read branch, including the nullable() wrapper
    // here, so change them together.
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.deletedAt)
    writer.name("user")
    EntityRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("chat")
    UserRefAdapter2.obj(true).toJson(writer, customScalarAdapters, value.chat)
  }
}
