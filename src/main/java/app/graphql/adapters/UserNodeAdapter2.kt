package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchMeQuery
import app.graphql.fragment.PhaseFieldsAdapter
import java.util.UUID

/**
 * Reads a FetchMeQuery.Phase: __typename and id by name, and the rest through PhaseFieldsAdapter,
 * which RESPONSE_NAMES leaves out.
 */
object UserNodeAdapter2 : K4.a_2<FetchMeQuery.Phase> {

    /**
     * __typename
     * id
     * phaseFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename",
    "id"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchMeQuery.Phase {
        var __typename: String? = null
        var id: UUID? = null
        // Stops at the first key not in RESPONSE_NAMES; a repeated key overwrites the earlier
        // value.
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.X()
        // Runs only after the loop and reader.X(), on the same reader.
        val phaseFields = PhaseFieldsAdapter.read(reader, customScalarAdapters)
        return FetchMeQuery.Phase(
        __typename = __typename ?: K4.f_2.a(reader, "__typename"),
        id = id ?: K4.f_2.a(reader, "id"),
        phaseFields = phaseFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchMeQuery.Phase) {
            writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
            writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        PhaseFieldsAdapter.write(writer, customScalarAdapters, value.phaseFields)
        }
    }
