/*
 * Converts a phase of SavePlanMutation between JSON and its Phase class. Its __typename and UUID
 * id are read directly, and its phase fields are read by PhaseFieldsAdapter from the same object.
 * fromJson scans the object once for the two direct keys, rewinds, and hands the whole object to
 * the fragment adapter, so the reader it receives must support rewind. writeValue writes the
 * direct keys and then lets PhaseFieldsAdapter add its keys to the same open object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SavePlanMutation
import app.graphql.fragment.PhaseFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object PlanNodeAdapter: Adapter<SavePlanMutation.Phase> {
  val RESPONSE_NAMES = listOf("__typename", "id")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePlanMutation.Phase
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavePlanMutation.Phase  {
    var typename: String? = null
    var id: UUID? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // A repeated id key overwrites the earlier value, so only the last one reaches the Phase.
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val phaseFields = PhaseFieldsAdapter.fromJson(reader, customScalarAdapters)

    return SavePlanMutation.Phase(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      phaseFields = phaseFields
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePlanMutation.Phase
  ){
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    PhaseFieldsAdapter.toJson(writer, customScalarAdapters, value.phaseFields)
  }
}
