/*
 * Describes the CreateAuthCode GraphQL mutation, which sends one usage string and gets back a
 * single string from createAuthCode. Apollo builds the request from id(), document() and name(),
 * writes the usage variable through serializeVariables, and decodes the response into Data with
 * adapter().
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.CreateAuthCodeAdapter
import app.graphql.adapters.CreateAuthCodeVariablesWriter
import app.graphql2.CreateAuthCodeMutation as CreateAuthCodeMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Because this is a data class, two requests with the same usage value compare equal.
 */
data class CreateAuthCodeMutation(
  val usage: String,
) : Mutation<CreateAuthCodeMutation.Data> {
  /**
   * createAuthCode is a scalar field in the query, so Data holds the string directly, with no
   * nested type or __typename.
   */
  data class Data(
    val createAuthCode: String,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "1323ba0019be4d351f3e7263374845a7141df074542def3f9cc8500b11158cf6"

    const val QUERY_DOCUMENT: String = "mutation CreateAuthCode(${'$'}usage: String!) { createAuthCode(usage: ${'$'}usage) }"

    const val OPERATION_NAME: String = "CreateAuthCode"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CreateAuthCodeVariablesWriter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CreateAuthCodeAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
    ).selections(CreateAuthCodeMutationSelections.selections)
    .build()
}
