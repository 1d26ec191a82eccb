/*
 * Describes the IsUsernameAvailable GraphQL query, which sends one required username and gets back
 * a single non-null Boolean. IsUsernameAvailableResponseAdapter writes the variable,
 * IsUsernameAvailableAdapter reads the result into Data, and the selections come from the aliased
 * UsernameAvailableQuery object.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.IsUsernameAvailableAdapter
import app.graphql.adapters.IsUsernameAvailableResponseAdapter
import app.graphql2.UsernameAvailableQuery as IsUsernameAvailableQuerySelections

/**
 * username is a non-null String, matching the String! declaration in the document.
 */
data class IsUsernameAvailableQuery(
    val username: String
): Query<IsUsernameAvailableQuery.Data> {
    /**
     * No nested objects or fragments: the whole result is the one Boolean field.
     */
    data class Data(
        val isUsernameAvailable: Boolean
    ): Query.Data

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", app.graphql.type.Query.type).selections(IsUsernameAvailableQuerySelections.rootSelections).build()
    }

    // Writes the query variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Passes this instance so the writer can read username; withDefaults is forwarded
        // unchanged.
        IsUsernameAvailableResponseAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> {
        return IsUsernameAvailableAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "6b2e25f501ee7296fa5aea25bfa46e06e8b62c82edd70227a2ce8cc1f55ff73c"
    }

    // Operation document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String {
        return "IsUsernameAvailable"
    }

    companion object {
        fun document(): String {
            // ${'$'}username yields the literal $username in the raw string. The document has no
            // fragments, because the field returns a scalar.
            return """query IsUsernameAvailable(${'$'}username: String!) { isUsernameAvailable(username: ${'$'}username) }"""
        }
    }
}
