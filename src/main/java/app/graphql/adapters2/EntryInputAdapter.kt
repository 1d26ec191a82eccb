/*
 * Serializes a RecordInput into the fields of a JSON object for a GraphQL request, and throws if
 * asked to read one. Each field is an Optional. An Absent field produces no key at all. A Present
 * field writes its name and then hands the value to a scalar adapter, where nullable() allows an
 * explicit JSON null. The photos list is written element by element through ResourceInputAdapter.
 * Keys appear in a fixed order, with id first and photos last.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.RecordInput
import app.apollo.uuidAdapter
import app.apollo.DateAdapter
import app.apollo.LocalDateAdapter

public object EntryInputAdapter : Adapter<RecordInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordInput {
    // This adapter only writes, so any call to read fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordInput,
  ) {
    // toJson writes no beginObject or endObject, so the caller must already have opened the
    // object. For example, id Absent emits nothing, Present(null) emits "id": null, and
    // Present(uuid) emits the uuid in the form uuidAdapter writes it.
    if (value.id is com.apollographql.apollo.api.Optional.Present) {
      writer.name("id")
      uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.createdAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("createdAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.updatedAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("updatedAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.updatedAt)
    }
    if (value.deletedAt is com.apollographql.apollo.api.Optional.Present) {
      writer.name("deletedAt")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.deletedAt)
    }
    if (value.date is com.apollographql.apollo.api.Optional.Present) {
      writer.name("date")
      DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.date)
    }
    if (value.localDate is com.apollographql.apollo.api.Optional.Present) {
      writer.name("localDate")
      LocalDateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.localDate)
    }
    if (value.weight is com.apollographql.apollo.api.Optional.Present) {
      writer.name("weight")
      // weight uses NullableDoubleAdapter directly, which already accepts null, so it needs no
      // nullable() wrapper.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.weight)
    }
    if (value.healthKitId is com.apollographql.apollo.api.Optional.Present) {
      writer.name("healthKitId")
      uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.healthKitId)
    }
    if (value.healthConnectId is com.apollographql.apollo.api.Optional.Present) {
      writer.name("healthConnectId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.healthConnectId)
    }
    if (value.targetDiff is com.apollographql.apollo.api.Optional.Present) {
      writer.name("targetDiff")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.targetDiff)
    }
    if (value.caption is com.apollographql.apollo.api.Optional.Present) {
      writer.name("caption")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.caption)
    }
    if (value.photos is com.apollographql.apollo.api.Optional.Present) {
      writer.name("photos")
      // obj() writes each photo as its own object through ResourceInputAdapter, and list() turns
      // the list into a JSON array. Present(null) writes null instead of an array.
      ResourceInputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.photos)
    }
  }
}
