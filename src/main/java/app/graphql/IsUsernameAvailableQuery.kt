package app.graphql

import K4.A_2
import K4.Z_2
import K4.a_2
import K4.b_2
import K4.r_2
import O4.g_2
import app.graphql.adapters.IsUsernameAvailableAdapter
import app.graphql.adapters.IsUsernameAvailableResponseAdapter
import app.graphql.selections.IsUsernameAvailableQuerySelections
import app.graphql.type.Query

data class IsUsernameAvailableQuery(
    val username: String
): Z_2<IsUsernameAvailableQuery.Data> {
    /**
     * Non-null Boolean; a scalar field has no fragments or __typename.
     */
    data class Data(
        val isUsernameAvailable: Boolean
    ): Z_2.a_2

    // Root "data" field with its selections
    override fun a(): r_2 {
        return r_2.a_2("data", Query.type).d(IsUsernameAvailableQuerySelections.root).b()
    }

    // Writes the query variables
    override fun b(
        writer: g_2,
        customScalarAdapters: A_2,
        withDefaults: Boolean
    ) {
        IsUsernameAvailableResponseAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Adapter for the response data
    override fun c(): a_2<Data> {
        return b_2.d(IsUsernameAvailableAdapter, false)
    }

    // Operation id
    override fun d(): String {
        // Fixed literal kept apart from document(); editing the query text does not change this
        // value.
        return "6b2e25f501ee7296fa5aea25bfa46e06e8b62c82edd70227a2ce8cc1f55ff73c"
    }

    // Operation document
    override fun e(): String = document()

    // Operation name
    override fun f(): String {
        return "IsUsernameAvailable"
    }

    companion object {
        fun document(): String {
            // username is declared String!, matching the non-null constructor parameter. The
            // result is a bare Boolean scalar with no selection set.
            return """query IsUsernameAvailable(${'$'}username: String!) { isUsernameAvailable(username: ${'$'}username) }"""
        }
    }
}
