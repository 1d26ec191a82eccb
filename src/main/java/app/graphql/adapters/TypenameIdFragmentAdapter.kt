package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.apollo.UuidAdapters
import app.graphql.FetchChatsQuery
import app.graphql.fragment.ConversationAdapter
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
      // Branch 0 is "__typename" and 1 is "id", matching RESPONSE_NAMES order; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = UuidAdapters.uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Must follow the rewind so the fragment sees the whole object, including the two fields read
    // above.
    val conversationFragment = ConversationAdapter.fromJson(reader, customScalarAdapters)
    return FetchChatsQuery.Node(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      id = _id ?: Assertions.missingField(reader, "id"),
      conversationFragment = conversationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.Node) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)

    writer.name("id")
    UuidAdapters.uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
    // Writes the fragment's fields into the same open object, after "__typename" and "id".
    ConversationAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.conversationFragment)
  }
}
