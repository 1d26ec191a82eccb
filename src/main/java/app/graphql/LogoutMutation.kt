/*
 * Describes the Logout GraphQL mutation as an Apollo operation. The refresh token is the only
 * variable, and LogoutVariablesAdapter writes it out. The request text comes from the companion
 * document. LogoutAdapter reads the reply into Data, whose logout flag is the whole result.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.LogoutAdapter
import app.graphql.adapters.LogoutVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class LogoutMutation(
    val refreshToken: String,
) : Mutation<LogoutMutation.Data> {
    /**
     * Builds the root field named "data" on the mutation type from selections kept in the graphql2
     * package, not from the document string below.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        selections = app.graphql2.LogoutMutation.rootSelections,
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = LogoutVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> =
        LogoutAdapter.obj()

    data class Data(
        val logout: Boolean,
    ) : Mutation.Data

    override fun id(): String = "44df27831b2e811e41361abb45896fc013bf9f0e37f54ae93fdb75c2c1f24da5"

    override fun document(): String = document

    override fun name(): String = "Logout"

    companion object {
        val document: String =
            "mutation Logout(\$refreshToken: String!) { logout(refreshToken: \$refreshToken) }"
    }
}
