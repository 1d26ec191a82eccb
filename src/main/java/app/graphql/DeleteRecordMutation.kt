/*
 * Describes the DeleteRecord GraphQL mutation to Apollo: the instance carries one record id,
 * serializeVariables writes it as the id variable, and the Boolean reply is parsed into
 * Data.deleteRecord.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.MutationType
import app.graphql.adapters.DeleteRecordDataAdapter
import app.graphql.adapters.DeleteRecordVariablesAdapter
import app.graphql2.DeleteRecordMutation as DeleteRecordMutationSelections
import java.util.UUID

/**
 * The record id, sent as the non-null UUID! variable; two requests with the same id compare equal.
 */
data class DeleteRecordMutation(
  val id: UUID
) : Mutation<DeleteRecordMutation.Data> {
  override fun id(): String = "340069ee0e6159f19f6b0cb30ba0468d4fcb9eb3649ceeda670c6447431883ad"

  override fun document(): String = document

  override fun name(): String = "DeleteRecord"

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(DeleteRecordMutationSelections.selections).build()

  override fun adapter(): Adapter<Data> = DeleteRecordDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Delegates writing the id variable to its adapter, forwarding the scalar adapters and the
    // default-values flag.
    DeleteRecordVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val deleteRecord: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * Selects only the scalar Boolean result of deleteRecord, so the document needs no fragments.
     */
    val document: String = "mutation DeleteRecord(\$id: UUID!) { deleteRecord(id: \$id) }"
  }
}
