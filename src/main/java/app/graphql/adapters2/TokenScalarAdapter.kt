/*
 * Converts Goal to and from a JSON string: reading goes through Goal.safeValueOf, and writing
 * emits the value's rawValue.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.Goal

public object TokenScalarAdapter : Adapter<Goal> {
  /**
   * The !! operator turns a null string from the reader into a NullPointerException before
   * safeValueOf is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Goal = Goal.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Goal,
  ) {
    writer.value(value.rawValue)
  }
}
