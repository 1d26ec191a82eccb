/*
 * Handles the top-level response data of SavePlanMutation. fromJson reads the savePlan key through
 * PlanDataAdapter, and writeValue writes it back under the same key, both through the object
 * wrapper obj(true). The field is required, and without it fromJson throws through missingField
 * once the data object has been scanned.
 */
package app.graphql.adapters

import app.graphql.SavePlanMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SavePlanAdapter: Adapter<SavePlanMutation.Data> {
  val RESPONSE_NAMES = listOf("savePlan")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePlanMutation.Data
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavePlanMutation.Data  {
    var savePlan: SavePlanMutation.SavePlan? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the savePlan object before PlanDataAdapter sees it, which lets
        // adapters inside it call reader.rewind().
        0 -> savePlan = PlanDataAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SavePlanMutation.Data(
      savePlan = savePlan ?: missingField(reader, "savePlan")
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePlanMutation.Data
  ) {
    writer.name("savePlan")
    PlanDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.savePlan)
  }
}
