/*
 * Converts ProviderType to and from a JSON string: reading goes through ProviderType.safeValueOf,
 * and writing emits the value's rawValue.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.ProviderType

public object LabelScalarAdapter : Adapter<ProviderType> {
  /**
   * The !! operator makes a null string from the reader fail with a NullPointerException instead
   * of reaching safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProviderType = ProviderType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProviderType,
  ) {
    writer.value(value.rawValue)
  }
}
