/*
 * Converts the BuddyRequestFields fragment between JSON and Kotlin, with six keys including a
 * nested owner object. Scalars go through their adapters, status goes through a null-accepting
 * wrapper of CodeScalarAdapter, and owner goes through ResourceOwnerAdapter wrapped by obj(true).
 * fromJson requires every key except status. toJson writes all six in responseNames order, with
 * owner as a nested object.
 */
package app.graphql.fragment

import api.graphql.Code
import app.apollo.uuidAdapter
import app.graphql.adapters2.CodeScalarAdapter
import java.util.UUID
import app.apollo.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

/**
 * Adapter for mapping [app.graphql.fragment.BuddyRequestFields] between JSON and Kotlin values.
 */
public object ResourceDataAdapter : Adapter<BuddyRequestFields> {
  public val responseNames: List<String> = listOf(
    "__typename",
    "id",
    "createdAt",
    "updatedAt",
    "status",
    "owner",
  )

  /**
   * Status is the only optional field. Whether its key is absent or holds JSON null, _status stays
   * null and the value is still built without error.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddyRequestFields {
    var _typename: String? = null
    var _id: UUID? = null
    var _createdAt: Instant? = null
    var _updatedAt: Instant? = null
    var _status: Code? = null
    var _owner: BuddyRequestFields.Owner? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> _createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> _updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> _status = CodeScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) reads the owner as its own object and buffers it. That buffering is what lets
        // ResourceOwnerAdapter rewind the reader and read the same object a second time.
        5 -> _owner = ResourceOwnerAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename ?: missingField(reader, "__typename")
    val id = _id ?: missingField(reader, "id")
    val createdAt = _createdAt ?: missingField(reader, "createdAt")
    val updatedAt = _updatedAt ?: missingField(reader, "updatedAt")
    val status = _status
    // Unlike status, a missing owner fails through missingField, so an owner object must be
    // present in the JSON.
    val owner = _owner ?: missingField(reader, "owner")
    return BuddyRequestFields(__typename, id, createdAt, updatedAt, status, owner)
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuddyRequestFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("status")
    CodeScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("owner")
    ResourceOwnerAdapter.obj(true).toJson(writer, customScalarAdapters, value.owner)
  }
}
