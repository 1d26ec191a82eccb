/*
 * Serializes a PhaseInput into JSON object fields for a GraphQL request, and refuses to read one.
 * id, duration and slope are required and are always written. createdAt, updatedAt and offset are
 * Optional and are written only when Present, where Present(null) gives an explicit null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.PhaseInput
import app.apollo.uuidAdapter
import app.apollo.DateAdapter

public object MeasurementInputAdapter : Adapter<PhaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhaseInput {
    // Only the write direction is implemented, so reading throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhaseInput,
  ) {
    writer.name("id")
    // id goes through uuidAdapter without nullable(), so it is written as a non-null value.
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.createdAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("createdAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.updatedAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("updatedAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.updatedAt)
    }
    writer.name("duration")
    // duration and slope use the non-null DoubleAdapter and have no Present check, so every output
    // carries both keys.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("slope")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.slope)
    if (value.offset is com.apollographql.apollo.api.Optional.Present) {
      writer.name("offset")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
