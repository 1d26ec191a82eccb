/*
 * Converts the Me object of the SaveRecords mutation. Names are matched in one pass over the
 * object, and then rewind() lets UserAdapter2 read that same object again for MeFields. This works
 * only when the reader is buffered, as obj(true) provides. On output, the MeFields entries follow
 * id inside the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveRecordsMutation.Me
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

/**
 * Builds Me from __typename, id and the MeFields fragment read from the same object.
 */
object TypedRefAdapter : Adapter<Me> {
  /**
   * The order here sets the indices 0 and 1 that are matched in fromJson.
   */
  val RESPONSE_FIELDS = listOf(
    "__typename",
    "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
    var _typename: String? = null
    var _id: UUID? = null

    // Any name not in RESPONSE_FIELDS ends this loop, and that object's contents are left for
    // UserAdapter2 after the rewind.
    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader,customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from the start
    reader.rewind()
    val _meFields: app.graphql.fragment.MeFields = UserAdapter2.fromJson(reader, customScalarAdapters)

    // Both __typename and id are required, and an absent one goes to missingField.
    return Me(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _id ?: missingField(reader, "id"),
      meFields = _meFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // MeFields is written without a field name, so its entries merge into the object that is
    // already open.
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}
