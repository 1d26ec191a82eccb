/*
 * Converts DiscoverOrdering to and from a JSON string: reading goes through
 * DiscoverOrdering.safeValueOf, and writing emits the value's rawValue.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.DiscoverOrdering

public object KeyScalarAdapter : Adapter<DiscoverOrdering> {
  /**
   * The !! operator turns a null string from the reader into a NullPointerException before
   * safeValueOf runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverOrdering = DiscoverOrdering.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscoverOrdering,
  ) {
    // rawValue is written as a plain JSON string, the same form that fromJson reads.
    writer.value(value.rawValue)
  }
}
