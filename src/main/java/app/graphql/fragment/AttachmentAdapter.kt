/*
 * Converts the resource fields fragment between a JSON object and a ResourceFields value with five
 * keys. fromJson walks the object's keys by their index in responseNames and hands each value to
 * its scalar adapter: text, the shared UUID adapter, or DateAdapter for the two timestamps. It
 * then checks that all five keys were found. toJson writes the same five names in list order but
 * opens and closes no object itself, so the caller must already have begun one.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import app.apollo.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import kotlinx.datetime.Instant

/**
 * Adapter for mapping [app.graphql.fragment.ResourceFields] between JSON and Kotlin values.
 */
public object AttachmentAdapter : Adapter<ResourceFields> {
  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson depend on this order. Inserting or reordering a name means renumbering them.
   */
  public val responseNames: List<String> = listOf(
    "__typename",
    "id",
    "createdAt",
    "updatedAt",
    "url",
  )

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceFields {
    var _typename: String? = null
    var _id: UUID? = null
    var _createdAt: Instant? = null
    var _updatedAt: Instant? = null
    var _url: String? = null
    // The loop ends at the first index that has no branch. A key repeated in the JSON simply
    // overwrites the value read earlier.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> _createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> _updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All five fields are required. Each absent value is passed with its response name to
    // missingField, so none reaches the constructor as null.
    val __typename = _typename ?: missingField(reader, "__typename")
    val id = _id ?: missingField(reader, "id")
    val createdAt = _createdAt ?: missingField(reader, "createdAt")
    val updatedAt = _updatedAt ?: missingField(reader, "updatedAt")
    val url = _url ?: missingField(reader, "url")
    return ResourceFields(__typename, id, createdAt, updatedAt, url)
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResourceFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
