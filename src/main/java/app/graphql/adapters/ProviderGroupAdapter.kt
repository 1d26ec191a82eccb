package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.ConnectWithAppleMutation
import app.graphql.fragment.UserAdapter2
import java.util.UUID

/**
 * Result of connectWithApple: __typename, the providers list and id, plus the fields UserAdapter2
 * reads as meFields.
 */
object ProviderGroupAdapter : K4.a_2<ConnectWithAppleMutation.ConnectWithApple> {
    val RESPONSE_NAMES = listOf("__typename", "providers", "id")

    @Suppress("DuplicatedCode")
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
            ConnectWithAppleMutation.ConnectWithApple {
        var typename: String? = null
        var providers: List<Any?>? = null
        var id: UUID? = null
        while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
                // Each list element goes through NodeAdapter wrapped by c with true. writeValue
                // builds the same nesting, so element handling must match on both sides.
                1 -> providers =
                    K4.b_2.a(K4.b_2.c(NodeAdapter, true))
                        .a(reader, customScalarAdapters)
                2 -> id = UuidAdapters.uuidAdapter.a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.X()
        val meFields = UserAdapter2.read(reader, customScalarAdapters)
        // Only typename, providers and id fall back when missing. meFields always comes from the
        // fragment read.
        return ConnectWithAppleMutation.ConnectWithApple(
            typename = typename ?: K4.f_2.a(reader, "__typename"),
            providers = providers ?: K4.f_2.a(reader, "providers"),
            id = id ?: K4.f_2.a(reader, "id"), meFields = meFields
        )
    }

    @Suppress("DuplicatedCode")
    override fun b(
            writer: O4.g_2,
            customScalarAdapters: K4.A_2,
            value: ConnectWithAppleMutation.ConnectWithApple
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: O4.g_2, customScalarAdapters: K4.A_2, value: ConnectWithAppleMutation.ConnectWithApple,
    ) {
        writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.a0("providers")
        K4.b_2.a(K4.b_2.c(NodeAdapter, true)).d(
            writer, customScalarAdapters, value.providers)

        writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

        // meFields is written last and without a key, so its fields follow id in this object.
        UserAdapter2.write(writer, customScalarAdapters, value.meFields)
    }
}
