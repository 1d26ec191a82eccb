package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.RespondFollowRequestMutation
import app.graphql.fragment.FollowStatusFieldsAdapter
import java.util.UUID

object ObjectIdAdapter :
        K4.a_2<RespondFollowRequestMutation.RespondFollowRequestIAmFollowed> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            RespondFollowRequestMutation.RespondFollowRequestIAmFollowed {
        var typename: String? = null
        // The value is stored as userId although the response key is "id". That is why the
        // fallback below is given "id" and writeValue writes the "id" key.
        var userId: UUID? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> userId = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.X()
        // The fragment result becomes followStatusFields and has no fallback.
        val followStatusFields = FollowStatusFieldsAdapter.read(reader, customScalarAdapters)
        return RespondFollowRequestMutation.RespondFollowRequestIAmFollowed(typename = typename ?:
        K4.f_2.a(reader, "__typename"),
            userId = userId ?: K4.f_2.a(reader, "id"),
            followStatusFields = followStatusFields)
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: RespondFollowRequestMutation.RespondFollowRequestIAmFollowed
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: O4.g_2, customScalarAdapters: K4.A_2, value: RespondFollowRequestMutation.RespondFollowRequestIAmFollowed,
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.userId)

        // This fragment is written through writeFields rather than write. Its fields follow id
        // with no key of their own.
        FollowStatusFieldsAdapter.writeFields(writer, customScalarAdapters, value.followStatusFields)
    }
}
