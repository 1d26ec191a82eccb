/*
 * Writes the variables of the save-records mutation as JSON fields: the records list, an optional
 * updateJourneyStart flag and the includeMe flag. records and includeMe are written every time,
 * and updateJourneyStart only when it is Optional.Present.
 */
package app.graphql.adapters

import app.graphql.SaveRecordsMutation
import app.graphql.adapters2.EntryInputAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object RecordsVariablesWriter {
    fun writeVariables(writer: JsonWriter, value: SaveRecordsMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("records")
        // Each list element is written as its own JSON object through EntryInputAdapter.
        EntryInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.records)

        if(value.updateJourneyStart is Optional.Present) {
            writer.name("updateJourneyStart")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.updateJourneyStart)
        }

        writer.name("includeMe")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeMe)
    }
}
