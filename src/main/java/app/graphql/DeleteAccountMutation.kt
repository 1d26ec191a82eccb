/*
 * Describes the DeleteAccount GraphQL mutation to Apollo: it takes no variables, and the server's
 * single Boolean answer is parsed by the adapter into Data.deleteAccount.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.MutationType
import app.graphql.adapters.DeleteAccountMutationAdapter
import app.graphql2.DeleteAccountMutation as DeleteAccountMutationSelections

class DeleteAccountMutation() : Mutation<DeleteAccountMutation.Data> {
  override fun id(): String = "5b1449d721915793b2042b0745a5af44c2796dbb659039fd22aa529c1937d46b"

  override fun document(): String = document

  override fun name(): String = "DeleteAccount"

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(DeleteAccountMutationSelections.selections).build()

  override fun adapter(): Adapter<Data> = DeleteAccountMutationAdapter.obj()

  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * With no properties, any two DeleteAccountMutation instances are equal; the class comparison
   * also rejects null and other types.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == DeleteAccountMutation::class.java

  /**
   * A constant hash taken from the class keeps hashCode consistent with equals, since all
   * instances are equal.
   */
  override fun hashCode(): Int = DeleteAccountMutation::class.hashCode()

  data class Data(
    val deleteAccount: Boolean
  ) : Mutation.Data

  companion object {
    val document: String = "mutation DeleteAccount { deleteAccount }"
  }
}
