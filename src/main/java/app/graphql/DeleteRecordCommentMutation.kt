/*
 * Describes the DeleteRecordComment GraphQL mutation to Apollo: the instance carries one comment
 * id, serializeVariables writes it as the id variable, and the server's Boolean reply is parsed
 * into Data.deleteRecordComment.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.MutationType
import app.graphql.adapters.DeleteRecordCommentDataAdapter
import app.graphql.adapters.DeleteRecordCommentVariablesAdapter
import app.graphql2.DeleteRecordCommentMutation as DeleteRecordCommentMutationSelections
import java.util.UUID

/**
 * The comment id, sent as the non-null UUID! variable; data class equality makes two requests for
 * the same id equal.
 */
data class DeleteRecordCommentMutation(
  val id: UUID
) : Mutation<DeleteRecordCommentMutation.Data> {
  override fun id(): String = "64b5eca3df2acd5ce995dfbe1268d224bdddc342fa74bedaf8a2b8a6a0da2d68"

  override fun document(): String = document

  override fun name(): String = "DeleteRecordComment"

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(DeleteRecordCommentMutationSelections.selections).build()

  override fun adapter(): Adapter<Data> =
      DeleteRecordCommentDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Delegates writing the id variable to its adapter, passing the scalar adapters through
    // unchanged.
    DeleteRecordCommentVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val deleteRecordComment: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * Takes a single $id argument and selects only the scalar Boolean result, so no fragments are
     * appended.
     */
    val document: String = "mutation DeleteRecordComment(\$id: UUID!) { deleteRecordComment(id: \$id) }"
  }
}
