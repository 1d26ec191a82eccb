package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SavePlanMutation.Phase as PlanNode
import app.graphql.SavePlanMutation.SavePlan
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object PlanDataAdapter : Adapter<SavePlan> {
  /**
   * reader.selectName yields indices 0..2 matching this order, so keep the list and the when
   * branches aligned.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "phases", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavePlan {
    var typename: String? = null
    var phases: List<PlanNode>? = null
    var id: UUID? = null
    var idx = reader.selectName(RESPONSE_NAMES)
    while (true) {
      when (idx) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Phases has no null check after the loop, so it can reach SavePlan as null.
        1 -> phases = PlanNodeAdapter.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // This runs only after the named fields run out. reader.rewind() comes first, then
          // UserAdapter2 reads meFields from the same reader, and only then do the null checks
          // run.
          reader.rewind()
          val meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
          if (typename == null) {
            missingField(reader, "__typename")
          }

          if (id == null) {
            missingField(reader, "id")
          }

          return SavePlan(
            __typename = typename,
            phases = phases,
            id = id,
            meFields = meFields
          )
        }
      }
      idx = reader.selectName(RESPONSE_NAMES)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavePlan
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("phases")
    PlanNodeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.phases)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name() call comes before this call, so the meFields output sits at the same level as id
    // rather than under a key.
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}
