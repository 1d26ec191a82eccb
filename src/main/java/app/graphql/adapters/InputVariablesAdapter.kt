package app.graphql.adapters

import app.graphql.SaveRecordCommentMutation
import app.graphql.adapters2.RecordInputAdapter

public object InputVariablesAdapter {
  public fun writeVariables(
    writer: O4.g_2,
    value: SaveRecordCommentMutation,
    customScalarAdapters: K4.A_2,
    withDefaultValues: Boolean,
  ) {
    writer.a0("input")
    K4.b_2.c(RecordInputAdapter).b(writer, customScalarAdapters, value.input)
  }
}
