package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SearchUsersQuery
import app.graphql.fragment.FollowStatusFieldsAdapter
import java.util.UUID

/**
 * Same layout as ObjectWithIdAdapter, but it builds SearchUsersQuery.IAmFollowed from the
 * FollowStatusFieldsAdapter fragment.
 */
object IdentifiedEntityAdapter : K4.a_2<SearchUsersQuery.IAmFollowed> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SearchUsersQuery.IAmFollowed {
        var typename: String? = null
        var id: UUID? = null

        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment fields are read from the same object
        reader.X()
        val followStatusFields = FollowStatusFieldsAdapter.read(reader, customScalarAdapters)

        // typename and id are required. Whichever is still null after the loop is passed by name
        // to K4.f_2.a.
        return SearchUsersQuery.IAmFollowed(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            followStatusFields = followStatusFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: SearchUsersQuery.IAmFollowed) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        // No key is written before the fragment, so its output goes into this same object, after
        // id.
        FollowStatusFieldsAdapter.writeFields(writer, customScalarAdapters, value.followStatusFields)
    }
}
