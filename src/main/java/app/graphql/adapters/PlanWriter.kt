/*
 * Writes three fields of a SavePlanMutation into a JSON object the caller has already opened: the
 * phases list, the plan start date and the start weight.
 */
package app.graphql.adapters

import app.graphql.SavePlanMutation
import app.graphql.adapters2.MeasurementInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object PlanWriter {
    fun writePlanFields(writer: JsonWriter, value: SavePlanMutation, customScalarAdapters: CustomScalarAdapters, omitNetwork: Boolean) {

        writer.name("phases")
        // Each phase is written as its own object inside an array, using MeasurementInputAdapter
        // through obj() and list().
        MeasurementInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.phases)

        writer.name("planStartDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.planStartDate)

        writer.name("startWeight")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.startWeight)
    }
}
