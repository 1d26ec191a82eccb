/*
 * Reads and writes a FetchLessonsQuery node, made of __typename, a UUID id and the lesson
 * fragment. fromJson captures the two named fields, rewinds, and hands the same object to
 * LessonFieldsAdapter, which yields lessonFields. The required checks run only after the fragment
 * is read, so a missing __typename or id is reported after LessonFieldsAdapter has consumed the
 * object. toJson writes the named fields and then the fragment's members directly into the current
 * object, with no wrapping name.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchLessonsQuery
import app.graphql.fragment.LessonFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object ObjectWithIdAdapter : Adapter<FetchLessonsQuery.Node> {
    /**
     * The when branches rely on this order: index 0 is __typename and index 1 is id.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLessonsQuery.Node {
        var typename: String? = null
        var id: UUID? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment fields are read from the same object
        reader.rewind()
        val lessonFields = LessonFieldsAdapter.fromJson(reader, customScalarAdapters)

        return FetchLessonsQuery.Node(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            lessonFields = lessonFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLessonsQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        LessonFieldsAdapter.toJson(writer, customScalarAdapters, value.lessonFields)
    }
}
