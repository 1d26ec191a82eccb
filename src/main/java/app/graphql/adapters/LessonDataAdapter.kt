/*
 * Converts the lesson query's data between JSON and FetchLessonQuery.Data, whose single "lesson"
 * field is an object handled by PageListAdapter. Both directions wrap that adapter the same way,
 * so reading and writing agree on its shape.
 */
package app.graphql.adapters

import app.graphql.FetchLessonQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LessonDataAdapter : Adapter<FetchLessonQuery.Data> {
    val RESPONSE_NAMES = listOf("lesson")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLessonQuery.Data {
        var lesson: FetchLessonQuery.Lesson? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) reads the nested object in buffered form, and nullable() turns a JSON null
            // into a Kotlin null.
            lesson = PageListAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        // There is no missingField check here, so an absent "lesson" key leaves lesson null rather
        // than throwing.
        return FetchLessonQuery.Data(
                lesson = lesson
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLessonQuery.Data) {
        writer.name("lesson")
        PageListAdapter.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.lesson)
    }
}
