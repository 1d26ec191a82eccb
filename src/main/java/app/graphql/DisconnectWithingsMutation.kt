/*
 * Defines a GraphQL mutation that takes no arguments and returns a single Boolean in the
 * disconnectWithings field. The client reads document(), name() and id() to describe the request.
 * serializeVariables() writes nothing, adapter() parses the response into Data, and rootField()
 * gives the selection tree. With no fields to compare, the class supplies its own equals() and
 * hashCode().
 */
package app.graphql

import app.graphql.adapters.DisconnectWithingsAdapter
import app.graphql2.DisconnectWithingsMutation as DisconnectWithingsMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Being a plain class with no fields, it carries no state, so any two instances describe the same
 * request.
 */
class DisconnectWithingsMutation() : Mutation<DisconnectWithingsMutation.Data> {
    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    public override fun id(): String = OPERATION_ID

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This operation has no variables.
    }

    public override fun adapter(): Adapter<Data> = DisconnectWithingsAdapter.obj()

    public override fun rootField(): CompiledField = CompiledField.Builder("data",
            app.graphql.type.Mutation.type).selections(DisconnectWithingsMutationSelections.selections).build()

    /**
     * Equality rests only on the exact runtime class. Any two instances of this class therefore
     * compare equal, and null or any other type compares unequal.
     */
    public override fun equals(other: Any?): Boolean =
            other != null && other::class == DisconnectWithingsMutation::class

    /**
     * Every instance returns the class's hash, which keeps hashCode() consistent with the
     * class-only equals().
     */
    public override fun hashCode(): Int = DisconnectWithingsMutation::class.hashCode()

    /**
     * The mutation's only result, parsed as a non-null Boolean.
     */
    public data class Data(
        public val disconnectWithings: Boolean,
    ) : Mutation.Data

    public companion object {
        /**
         * The document has no parentheses or $ variables, which matches the empty
         * serializeVariables().
         */
        public val OPERATION_DOCUMENT: String
            get() = "mutation DisconnectWithings { disconnectWithings }"

        public const val OPERATION_NAME: String = "DisconnectWithings"

        public const val OPERATION_ID: String =
                "aa030fd1b59ad15e894dcc112d48e10fb483343a1588842dc6d088b364bbd14c"
    }
}
