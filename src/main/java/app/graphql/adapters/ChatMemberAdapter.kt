package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.VisitLessonsMutation
import app.graphql.fragment.UserAdapter2
import java.util.UUID

object ChatMemberAdapter : K4.a_2<VisitLessonsMutation.VisitLessons> {
    
    /**
     * Positions here are the indices matched in the when below.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")
    
    override fun a(
        reader: O4.f_2,
        customScalarAdapters: K4.A_2
    ): VisitLessonsMutation.VisitLessons {
        var __typename: String? = null
        var id: UUID? = null
        
        // Any index other than 0 or 1 ends the loop. Fields may come in any order.
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the same object again from its start.
        reader.X()
        // This must stay after reader.X(), so the fragment also sees __typename and id.
        val meFields = UserAdapter2.a(reader, customScalarAdapters)
        
        return VisitLessonsMutation.VisitLessons(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            meFields = meFields
        )
    }
    
    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        value: VisitLessonsMutation.VisitLessons
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        // No key is written before this call, so the fragment's fields follow id directly.
        UserAdapter2.b(writer, customScalarAdapters, value.meFields)
    }
}
