package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchMeQuery
import app.graphql.fragment.ProviderInfoAdapter
import java.util.UUID

/**
 * Reads a FetchMeQuery.Provider; only __typename and id are matched by name, and
 * userProviderFields comes from ProviderInfoAdapter.
 */
object IdentifiedEntityAdapter2 : K4.a_2<FetchMeQuery.Provider> {

    /**
     * __typename
     * id
     * userProviderFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename",
    "id"
    )

    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchMeQuery.Provider {
        var __typename: String? = null
        var id: UUID? = null
        var userProviderFields: app.graphql.fragment.UserProviderFields? = null
        // The first key outside RESPONSE_NAMES ends the loop; a repeated key overwrites the
        // earlier value.
        loop@ while (true) {
            when (reader.e2(RESPONSE_NAMES)) {
                0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.X()
        // Read after the loop and reader.X(), from the same reader.
        userProviderFields = ProviderInfoAdapter.read(reader, customScalarAdapters)
        return FetchMeQuery.Provider(
        __typename = __typename ?: K4.f_2.a(reader, "__typename"),
        id = id ?: K4.f_2.a(reader, "id"),
        userProviderFields = userProviderFields
        )
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: FetchMeQuery.Provider) {
            writer.a0("__typename")
        K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
            writer.a0("id")
        UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
        // Written last, so the provider fields follow id in the same object.
        ProviderInfoAdapter.write(writer, customScalarAdapters, value.userProviderFields)
        }
    }
