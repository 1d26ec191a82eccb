/*
 * Writes the variables of SaveRecordCommentMutation to JSON as a single field, "input", whose
 * object RecordInputAdapter serializes.
 */
package app.graphql.adapters

import app.graphql.SaveRecordCommentMutation
import app.graphql.adapters2.RecordInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object InputVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    value: SaveRecordCommentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The writer must already be inside an open object, because a name is written first.
    writer.name("input")
    RecordInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
