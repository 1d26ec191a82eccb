/*
 * Converts the account deletion mutation's data payload between JSON and
 * DeleteAccountMutation.Data, which holds one required boolean under the key "deleteAccount".
 */
package app.graphql.adapters

import app.graphql.DeleteAccountMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object DeleteAccountMutationAdapter : Adapter<DeleteAccountMutation.Data> {
  /**
   * The position in this list is the number selectName returns, so index 0 matches the branch that
   * reads deleteAccount.
   */
  public val RESPONSE_NAMES: List<String> = listOf("deleteAccount")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.Data {
    var _deleteAccount: Boolean? = null
    // Keys may come in any order, and a repeated key overwrites the earlier value; any result
    // other than 0 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _deleteAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteAccountMutation.Data(
      deleteAccount = _deleteAccount ?: missingField(reader, "deleteAccount")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteAccountMutation.Data,
  ) {
    writer.name("deleteAccount")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteAccount)
  }
}
