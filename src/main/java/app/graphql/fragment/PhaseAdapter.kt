/*
 * Converts a Phase between JSON and its Kotlin type, reading __typename and id itself and the
 * remaining fields through PhaseFieldsAdapter after rewinding to the start of the same object.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object PhaseAdapter : Adapter<BuddiesRecordUserFields.Phase> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordUserFields.Phase {
    var `__typename`: String? = null
    var id: UUID? = null
    while (true) {
      // Index 0 maps to __typename and 1 to id, matching the order of RESPONSE_NAMES; changing one
      // requires changing the other.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    val phaseFields = PhaseFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Both __typename and id are required; if either was never read, missingField is called with
    // its name.
    return BuddiesRecordUserFields.Phase(
      __typename = `__typename` ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      phaseFields = phaseFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordUserFields.Phase) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment fields follow id inside the same JSON object.
    PhaseFieldsAdapter.toJson(writer, customScalarAdapters, value.phaseFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
}
