/*
 * Converts the lessons connection of FetchLessonsQuery, which is a __typename plus a list of
 * edges. fromJson reads edges as a JSON array and passes each element through LessonEdgeAdapter
 * inside its own object wrapper. toJson writes the edges back the same way.
 */
package app.graphql.adapters

import app.graphql.FetchLessonsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LessonsConnectionAdapter : Adapter<FetchLessonsQuery.Lessons> {
    /**
     * The index of each name here is the value selectName returns for it, so order matters to the
     * when branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLessonsQuery.Lessons {
        var __typename: String? = null
        var _edges: List<FetchLessonsQuery.Edge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() builds the list element by element, and an empty array yields an empty
                // list that still counts as present.
                1 -> _edges = LessonEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing edges key makes missingField throw; an empty edges array does not.
        return FetchLessonsQuery.Lessons(
            __typename = __typename ?: missingField(reader, "__typename"),
            edges = _edges ?: missingField(reader, "edges"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLessonsQuery.Lessons) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("edges")
        LessonEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
