/*
 * Turns the data object of the disconnectWithings mutation into a Kotlin value and back. fromJson
 * scans the keys of the object and keeps only "disconnectWithings", as a non-null Boolean,
 * rejecting a response without it. toJson writes that single key back.
 */
package app.graphql.adapters

import app.graphql.DisconnectWithingsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object DisconnectWithingsAdapter : Adapter<DisconnectWithingsMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("disconnectWithings")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisconnectWithingsMutation.Data {
    var disconnectWithings: Boolean? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> disconnectWithings = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws, so a response that never carried the key stops here before the !! below
    // can run on null.
    if (disconnectWithings == null) missingField(reader, "disconnectWithings")
    return DisconnectWithingsMutation.Data(
      disconnectWithings = disconnectWithings!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisconnectWithingsMutation.Data,
  ) {
    writer.name("disconnectWithings")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.disconnectWithings)
  }
}
