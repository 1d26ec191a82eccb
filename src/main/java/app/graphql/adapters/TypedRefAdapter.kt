package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SaveRecordsMutation.Me
import app.graphql.fragment.UserAdapter2
import java.util.UUID
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.missingField
import json.JsonReader
import json.JsonWriter

/**
 * Builds Me from __typename, id and the User fragment read from the same object.
 */
object TypedRefAdapter : Adapter<Me> {
  val RESPONSE_FIELDS = listOf(
    "__typename",
    "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
    var _typename: String? = null
    var _id: UUID? = null

    while (true) {
      // Branch numbers are indexes into RESPONSE_FIELDS and must keep its order; any other result
      // ends the loop.
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = UuidAdapters.uuidAdapter.fromJson(reader,customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from the start
    reader.rewind()
    val _meFields: app.graphql.fragment.User = UserAdapter2.fromJson(reader, customScalarAdapters)

    return Me(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _id ?: missingField(reader, "id"),
      meFields = _meFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    UuidAdapters.uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's fields follow id in the same object; the caller opens and closes it.
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}
