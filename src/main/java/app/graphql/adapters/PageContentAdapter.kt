/*
 * Converts one lesson page between JSON and FetchLessonQuery.Page, and PageListAdapter uses it for
 * each element of a lesson's pages list. All four fields are required. fromJson gathers them in
 * one pass over the object, then throws through missingField for the first one still null, checked
 * in the order __typename, id, content, position. The page body is handed to SlateAdapter as a
 * Document, so this adapter only routes it.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchLessonQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID
import slate.Document
import slate.SlateAdapter

public object PageContentAdapter : Adapter<FetchLessonQuery.Page> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "content", "position")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchLessonQuery.Page {
    var __typename: String? = null
    var id: UUID? = null
    var content: Document? = null
    var position: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        // Content is parsed by SlateAdapter.fromJson but written by SlateAdapter.toJson.
        // The two must agree on the document shape for a round trip.
        2 -> content = SlateAdapter.fromJson(reader, customScalarAdapters)
        // position uses IntAdapter, not the nullable variant used elsewhere, so the value is read
        // as a plain Int.
        3 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (__typename == null) missingField(reader, "__typename")
    if (id == null) missingField(reader, "id")
    if (content == null) missingField(reader, "content")
    // Example: an object with only __typename, id and content fails here with the name "position".
    if (position == null) missingField(reader, "position")
    return FetchLessonQuery.Page(
      __typename = __typename!!,
      id = id!!,
      content = content!!,
      position = position!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchLessonQuery.Page,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("content")
    SlateAdapter.toJson(writer,customScalarAdapters,value.content)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
