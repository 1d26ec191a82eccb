/*
 * Defines the RefreshToken mutation, which sends a refresh token and receives a Session. The token
 * is the only variable, and RefreshTokenDataAdapter decodes the reply. The session values arrive
 * inside the SessionFields fragment nested in RefreshToken, not as direct fields of it.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.RefreshTokenDataAdapter
import app.graphql.adapters.RefreshTokenVariablesAdapter
import app.graphql.fragment.SessionFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class RefreshTokenMutation(
    val refreshToken: String,
) : Mutation<RefreshTokenMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        selections = app.graphql2.RefreshTokenMutation.rootSelections,
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = RefreshTokenVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> =
        RefreshTokenDataAdapter.obj()

    data class Data(
        val refreshToken: RefreshToken,
    ) : Mutation.Data

    /**
     * The fragment's data sits in sessionFields, so callers reach the tokens through
     * refreshToken.sessionFields.
     */
    data class RefreshToken(
        val __typename: String,
        val sessionFields: SessionFields,
    )

    override fun id(): String = "5dbfb7fb3a30246ac12bfa834e937a67cdc596476e272663411c94ebcdf5f100"

    override fun document(): String = document

    override fun name(): String = "RefreshToken"

    companion object {
        /**
         * The fragment definition is appended to the operation text, because a GraphQL document
         * that spreads SessionFields must also define it.
         */
        val document: String =
            "mutation RefreshToken(\$refreshToken: String!) { refreshToken(refreshToken: \$refreshToken) { __typename ...SessionFields } }  fragment SessionFields on Session { __typename accessToken accessTokenExpiresIn refreshToken }"
    }
}
