/*
 * Converts the VisitLessons object of a VisitLessonsMutation response between JSON and
 * VisitLessonsMutation.VisitLessons. fromJson makes two passes over one JsonReader: a first pass
 * picks out __typename and id, and a second pass by UserAdapter2 builds meFields. The reader
 * position is the only state the passes share. toJson writes the two named fields and then lets
 * UserAdapter2 add to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.VisitLessonsMutation
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object ChatMemberAdapter : Adapter<VisitLessonsMutation.VisitLessons> {
    
    val RESPONSE_NAMES = listOf("__typename", "id")
    
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VisitLessonsMutation.VisitLessons {
        var __typename: String? = null
        var id: UUID? = null
        
        // Unlisted keys never set a variable here. The loop stops at the first selectName result
        // other than 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the same object again from its start.
        reader.rewind()
        // This must stay after reader.rewind(), so the fragment also sees __typename and id.
        val meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
        
        // If __typename or id was not found, missingField is called with its name. meFields is
        // used exactly as UserAdapter2 returned it.
        return VisitLessonsMutation.VisitLessons(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            meFields = meFields
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VisitLessonsMutation.VisitLessons
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name is written before this call, so whatever UserAdapter2 writes goes straight into
        // the object that already holds __typename and id.
        UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
    }
}
