/*
 * Converts the myReaction object of the add-record-reaction mutation between JSON and
 * AddRecordReactionMutation.MyReaction, which holds only __typename and a UUID id.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.AddRecordReactionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object TypenameIdAdapter2 : Adapter<AddRecordReactionMutation.MyReaction> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecordReactionMutation.MyReaction {
    var _typename: String? = null
    var _id: UUID? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Decoding the id is left to uuidAdapter, the same adapter toJson uses, so reading and
        // writing stay symmetric.
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required; an object with only __typename fails in missingField with the name
    // id.
    return AddRecordReactionMutation.MyReaction(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _id ?: missingField(reader, "id")
    )
  }

  /**
   * Keys are written in RESPONSE_NAMES order, and the caller opens and closes the object around
   * them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddRecordReactionMutation.MyReaction) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
  }
}
