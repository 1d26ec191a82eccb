package app.graphql.fragment

import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter
import apollo.api.json.ResponseReader
import apollo.api.missingField
import app.apollo.UuidAdapters
import java.util.UUID

/**
 * Builds ChatFields.User2 from two named fields plus the UserProfileAdapter2 fragment, all taken
 * from one JSON object.
 */
object NodeRefFieldsAdapter : ResponseAdapter<ChatFields.User2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromResponse(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ChatFields.User2 {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES, so the list and the branches must change
      // together.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromResponse(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.fromResponse(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object
    reader.rewind()
    // This call must come after rewind(), because the loop has already read past the fields this
    // fragment needs.
    val userFields = UserProfileAdapter2.fromResponse(reader, customScalarAdapters)
    return ChatFields.User2(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userFields = userFields
    )
  }

  override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatFields.User2) {
    writer.name("__typename")
    StringAdapter.toResponse(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    UuidAdapters.uuidAdapter.toResponse(writer, customScalarAdapters, value.id)
    // No name is written first, so the fragment's fields join the same object as __typename and
    // id.
    UserProfileAdapter2.toResponse(writer, customScalarAdapters, value.userFields)
  }
}
