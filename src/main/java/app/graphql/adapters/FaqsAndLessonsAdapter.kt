/*
 * Converts the FetchLibraryQuery response object, with its "faqs" and "lessons" members, to and
 * from FetchLibraryQuery.Data. Each member is a nested object, so it goes through
 * PageInfoHolderAdapter or PageConnectionAdapter wrapped in obj(), which opens and closes that
 * inner object around the delegate. Data is built only after the loop, once both members have been
 * seen.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object FaqsAndLessonsAdapter : Adapter<FetchLibraryQuery.Data> {
    val RESPONSE_NAMES = listOf("faqs", "lessons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLibraryQuery.Data {
        var faqs: FetchLibraryQuery.Faqs? = null
        var lessons: FetchLibraryQuery.Lessons? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> faqs = PageInfoHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> lessons = PageConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If a member is missing, missingField throws, and faqs is checked before lessons. If a
        // member appears twice in the JSON, it keeps the last value read.
        return FetchLibraryQuery.Data(
            faqs = faqs ?: missingField(reader, "faqs"),
            lessons = lessons ?: missingField(reader, "lessons")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLibraryQuery.Data) {
        writer.name("faqs")
        PageInfoHolderAdapter.obj().toJson(writer, customScalarAdapters, value.faqs)
        writer.name("lessons")
        PageConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.lessons)
    }
}
