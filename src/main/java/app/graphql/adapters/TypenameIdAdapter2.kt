package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.apollo.UuidAdapters
import app.graphql.AddRecordReactionMutation
import java.util.UUID

/**
 * Unlike TypenameIdFragmentAdapter, there is no fragment, so no rewind is needed after reading.
 */
object TypenameIdAdapter2 : Adapter<AddRecordReactionMutation.MyReaction> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecordReactionMutation.MyReaction {
    var _typename: String? = null
    var _id: UUID? = null
    while(true) {
      // Branch numbers track RESPONSE_NAMES order; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = UuidAdapters.uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both "__typename" and "id" are required; either absent fails instead of producing a
    // reaction.
    return AddRecordReactionMutation.MyReaction(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      id = _id ?: Assertions.missingField(reader, "id")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddRecordReactionMutation.MyReaction) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)

    writer.name("id")
    UuidAdapters.uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
  }
}
