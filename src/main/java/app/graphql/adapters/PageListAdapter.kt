/*
 * Parses a lesson object into FetchLessonQuery.Lesson in two passes over the same JSON. The first
 * pass picks out __typename, pages and id. After the rewind, LessonFieldsAdapter reads the object
 * again for the fragment fields, which end up in lessonFields. toJson mirrors this: it writes the
 * three own keys, then lets LessonFieldsAdapter add its keys into the same object with no name of
 * its own.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchLessonQuery
import app.graphql.fragment.LessonFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

public object PageListAdapter : Adapter<FetchLessonQuery.Lesson> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "pages", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchLessonQuery.Lesson {
    var __typename: String? = null
    var pages: List<FetchLessonQuery.Page>? = null
    var id: UUID? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each array element becomes a Page through PageContentAdapter. obj() without true does
        // not buffer, and PageContentAdapter never rewinds.
        1 -> pages = PageContentAdapter.obj().list().fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment fields can be read from it
    reader.rewind()
    // The fragment is read before the required fields are checked, so a malformed fragment can
    // fail before any missingField call.
    val lessonFields = LessonFieldsAdapter.fromJson(reader, customScalarAdapters)
    if (__typename == null) missingField(reader, "__typename")
    if (pages == null) missingField(reader, "pages")
    if (id == null) missingField(reader, "id")
    return FetchLessonQuery.Lesson(
      __typename = __typename!!,
      pages = pages!!,
      id = id!!,
      lessonFields = lessonFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchLessonQuery.Lesson,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("pages")
    PageContentAdapter.obj().list().toJson(writer, customScalarAdapters, value.pages)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    LessonFieldsAdapter.toJson(writer, customScalarAdapters, value.lessonFields)
  }
}
