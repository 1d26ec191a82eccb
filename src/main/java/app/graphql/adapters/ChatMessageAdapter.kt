/*
 * Converts the sendChatMessage result object of the send-message mutation between Apollo JSON and
 * the generated SendChatMessage class. fromJson stores each known field in a local as selectName
 * reports it, in whatever order the response gives. It then builds the result and fails on any
 * required field that is still unset. toJson writes the same eight fields in a fixed order.
 * Scalars go through shared scalar adapters, while user and chat are handed to nested node
 * adapters inside buffered object wrappers.
 */
package app.graphql.adapters

import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import app.graphql.SendChatMessageMutation.Chat
import app.graphql.SendChatMessageMutation.SendChatMessage
import app.graphql.SendChatMessageMutation.User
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

object ChatMessageAdapter : Adapter<SendChatMessage> {
    /**
     * The position in this list is the index that selectName returns, so it must stay in step with
     * the when branches in fromJson; moving "user" away from slot 5 would send the user object to
     * the wrong adapter.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "deletedAt", "user", "content", "chat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessage {
        var __typename: String? = null
        var id: UUID? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var deletedAt: Instant? = null
        var user: User? = null
        var content: String? = null
        var chat: Chat? = null
        // The loop accepts fields in any order and ends on any index outside 0..7, which happens
        // once the object has no more listed names.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
                // deletedAt is the only field that accepts a JSON null, and it is also the only
                // field not checked afterwards, so an absent key and an explicit null both leave
                // it null.
                4 -> deletedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole user object before parsing, which lets
                // IdentifiedNodeAdapter2 rewind and read it a second time for its fragment.
                5 -> user = IdentifiedNodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                6 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> chat = IdentifiedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField never returns, so a response that lacks, say, content fails here instead of
        // yielding a message with no body.
        return SendChatMessage(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            createdAt = createdAt ?: missingField(reader, "createdAt"),
            updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
            deletedAt = deletedAt,
            user = user ?: missingField(reader, "user"),
            content = content ?: missingField(reader, "content"),
            chat = chat ?: missingField(reader, "chat")
        )
    }

    /**
     * Only field names and values are written here; the opening and closing of the object come
     * from the obj() wrapper in SendChatMessageMutationAdapter. deletedAt is written even when it
     * is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendChatMessage) {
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
        writer.name("user")
        IdentifiedNodeAdapter2.obj(true).toJson(writer, customScalarAdapters, value.user)
        writer.name("content")
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("chat")
        IdentifiedNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.chat)
    }
}
