/*
 * Describes the Upload GraphQL mutation, which sends one file and reads back the created
 * resource's id together with its ResourceFields fragment. Apollo calls serializeVariables to
 * write the file variable and adapter() to decode the response into Data.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.UploadAdapter
import app.graphql.adapters.UploadVariablesWriter
import app.graphql.fragment.ResourceFields
import app.graphql2.UploadMutation as UploadMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

data class UploadMutation(
  val file: com.apollographql.apollo.api.Upload,
) : Mutation<UploadMutation.Data> {
  data class Data(
    val upload: Upload,
  ) : Mutation.Data

  /**
   * Result shape: __typename and id are selected next to the ...ResourceFields spread, and the
   * spread's fields land in resourceFields.
   */
  data class Upload(
    val __typename: String,
    val id: UUID,
    val resourceFields: ResourceFields,
  )

  companion object {
    const val OPERATION_ID: String = "b5c8c284d5e6716a1e3286e96f595d4c34f5e159119760001c1bfbf39168e708"

    /**
     * The variable is typed Upload!, which Apollo sends as a multipart request rather than as
     * plain JSON.
     */
    const val QUERY_DOCUMENT: String = "mutation Upload(${'$'}file: Upload!) { upload(file: ${'$'}file) { __typename ...ResourceFields id } }  fragment ResourceFields on Resource { __typename id createdAt updatedAt url }"

    const val OPERATION_NAME: String = "Upload"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UploadVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UploadAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
    ).selections(UploadMutationSelections.selections)
    .build()
}
