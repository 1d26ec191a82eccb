/*
 * Declares the RegisterPushToken mutation for Apollo. One non-null token string is sent as the
 * only variable through RegisterPushTokenVariablesAdapter, and the companion document supplies the
 * request text. RegisterPushTokenDataAdapter reads the reply into a Data with a single Boolean.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.RegisterPushTokenDataAdapter
import app.graphql.adapters.RegisterPushTokenVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two instances with the same token compare equal.
 */
data class RegisterPushTokenMutation(
    val token: String,
) : Mutation<RegisterPushTokenMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        selections = app.graphql2.RegisterPushTokenMutation.rootSelections,
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = RegisterPushTokenVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> =
        RegisterPushTokenDataAdapter.obj()

    data class Data(
        val registerPushToken: Boolean,
    ) : Mutation.Data

    /**
     * Returns a fixed identifier string kept beside the document. Nothing here derives it from the
     * text, so it stays the same if document is edited.
     */
    override fun id(): String = "0cb401677122739b357dc9a8bddb08ca0f499d0135c558f4f4ff89bbcfb8fa1f"

    override fun document(): String = document

    override fun name(): String = "RegisterPushToken"

    companion object {
        val document: String =
            "mutation RegisterPushToken(\$token: String!) { registerPushToken(token: \$token) }"
    }
}
