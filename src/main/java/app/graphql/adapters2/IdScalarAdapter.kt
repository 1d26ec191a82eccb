/*
 * Converts Fragments to and from a JSON string: reading goes through Fragments.safeValueOf, and
 * writing emits the value's rawValue.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.Fragments

public object IdScalarAdapter : Adapter<Fragments> {
  /**
   * The !! operator stops a null string here with a NullPointerException, so safeValueOf is never
   * called with null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fragments = Fragments.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Fragments,
  ) {
    writer.value(value.rawValue)
  }
}
