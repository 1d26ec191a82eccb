/*
 * Reads and writes the top-level data of FetchLessonsQuery. Its single lessons field is delegated
 * to LessonsConnectionAdapter, wrapped by obj() so that adapter works inside the lessons object.
 */
package app.graphql.adapters

import app.graphql.FetchLessonsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LessonsQueryAdapter : Adapter<FetchLessonsQuery.Data> {
    val RESPONSE_NAMES = listOf("lessons")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLessonsQuery.Data {
        var _lessons: FetchLessonsQuery.Lessons? = null
        // Any selectName result other than 0 ends the loop, and a repeated lessons key replaces
        // the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _lessons = LessonsConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without lessons, the call throws through missingField rather than returning empty data.
        return FetchLessonsQuery.Data(
            lessons = _lessons ?: missingField(reader, "lessons"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLessonsQuery.Data) {
        writer.name("lessons")
        LessonsConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.lessons)
    }
}
