package app.graphql.adapters

import app.graphql.PlanNode
import app.graphql.SavePlanMutation.SavePlan
import java.util.UUID

object PlanDataAdapter : K4.a_2<SavePlan> {
  /**
   * reader.e2 yields indices 0..2 matching this order, so keep the list and the when branches
   * aligned.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "phases", "id")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
      SavePlan {
    var typename: String? = null
    var phases: List<PlanNode>? = null
    var id: UUID? = null
    var idx = reader.e2(RESPONSE_NAMES)
    while (true) {
      when (idx) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        // Phases has no null check after the loop, so it can reach SavePlan as null.
        1 -> phases = K4.b_2.b(K4.b_2.a(K4.b_2.c(FormatUnion36Adapter, true))).a(reader,
            customScalarAdapters)
        2 -> id = UUID1Adapter.a(reader, customScalarAdapters)
        else -> {
          // This runs only after the named fields run out. reader.X() comes first, then
          // UserAdapter2 reads meFields from the same reader, and only then do the null checks
          // run.
          reader.X()
          val meFields = UserAdapter2.a(reader, customScalarAdapters)
          if (typename == null) {
            K4.f_2.a(reader, "__typename")
          }

          if (id == null) {
            K4.f_2.a(reader, "id")
          }

          return SavePlan(
            __typename = typename,
            phases = phases,
            id = id,
            meFields = meFields
          )
        }
      }
      idx = reader.e2(RESPONSE_NAMES)
    }
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: SavePlan
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("phases")
    K4.b_2.b(K4.b_2.a(K4.b_2.c(FormatUnion36Adapter, true))).b(writer, customScalarAdapters,
        value.phases)
    writer.a0("id")
    UUID1Adapter.b(writer, customScalarAdapters, value.id)
    // No a0 name comes before this call, so the meFields output sits at the same level as id
    // rather than under a key.
    UserAdapter2.b(writer, customScalarAdapters, value.meFields)
  }
}
