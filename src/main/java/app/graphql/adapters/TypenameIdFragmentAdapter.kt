/*
 * Converts a chat node of the chats query between JSON and FetchChatsQuery.Node. It reads
 * __typename and a UUID id directly and the rest of the node through ConversationAdapter as the
 * chatFields fragment. fromJson scans the object once for its own two keys, rewinds, and lets the
 * fragment parse the whole object again. toJson writes its two keys and then lets the fragment
 * append its fields to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchChatsQuery
import app.graphql.fragment.ConversationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object TypenameIdFragmentAdapter : Adapter<FetchChatsQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatsQuery.Node {
    var _typename: String? = null
    var _id: UUID? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val conversationFragment = ConversationAdapter.fromJson(reader, customScalarAdapters)
    // The required-field checks run after the fragment pass, so an absent id is reported only once
    // ConversationAdapter has parsed the object.
    return FetchChatsQuery.Node(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _id ?: missingField(reader, "id"),
      chatFields = conversationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
    ConversationAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.chatFields)
  }
}
