package app.graphql.adapters

import app.graphql.SavePlanMutation
import app.graphql.adapters2.MeasurementInputAdapter

/**
 * Writes the phases, planStartDate and startWeight inputs in that order. Each name is emitted just
 * before its value.
 */
object PlanWriter {
    fun writePlanFields(writer: O4.g_2, value: SavePlanMutation, customScalarAdapters: K4.A_2, omitNetwork: Boolean) {

        writer.a0("phases")
        K4.b_2.a(K4.b_2.c(MeasurementInputAdapter, false)).b(writer, customScalarAdapters, value.phases)

        writer.a0("planStartDate")
        K4.b_2.a.b(writer, customScalarAdapters, value.planStartDate)

        writer.a0("startWeight")
        K4.b_2.c.b(writer, customScalarAdapters, value.startWeight)
    }
}
