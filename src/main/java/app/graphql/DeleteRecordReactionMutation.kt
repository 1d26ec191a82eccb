/*
 * Defines the GraphQL mutation that deletes one record reaction, chosen by its UUID. The client
 * calls document(), name() and id() to describe the operation. It calls serializeVariables() to
 * write the id variable and adapter() to read back the response. The response holds a single
 * Boolean.
 */
package app.graphql

import app.graphql.adapters.DeleteRecordReactionDataAdapter
import app.graphql.adapters.DeleteRecordReactionMutationVariablesAdapter
import app.graphql2.DeleteRecordReactionMutation as DeleteRecordReactionMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Being a data class, two instances are equal exactly when their id values are equal.
 */
data class DeleteRecordReactionMutation(
    public val id: UUID,
) : Mutation<DeleteRecordReactionMutation.Data> {
    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    public override fun id(): String = OPERATION_ID

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writing the id variable is handed off to the variables adapter, which is given this
        // instance and the scalar adapters that map the UUID type.
        DeleteRecordReactionMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    /**
     * obj() wraps the data adapter so the response's data object is read into a Data instance.
     */
    public override fun adapter(): Adapter<Data> = DeleteRecordReactionDataAdapter.obj()

    /**
     * Roots the selection tree at a field named "data" of the Mutation type, using the selections
     * declared in the aliased class.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data",
            app.graphql.type.Mutation.type).selections(DeleteRecordReactionMutationSelections.selections).build()

    public data class Data(
        public val deleteRecordReaction: Boolean,
    ) : Mutation.Data

    public companion object {
        /**
         * The escaped dollar signs keep a literal $id in the text, matching the variable name that
         * serializeVariables() writes.
         */
        public val OPERATION_DOCUMENT: String
            get() = "mutation DeleteRecordReaction(\$id: UUID!) { deleteRecordReaction(id: \$id) }"

        public const val OPERATION_NAME: String = "DeleteRecordReaction"

        public const val OPERATION_ID: String =
                "8bfa1346af2d21f16e5261535cf588eee89ddd4b8ae3cb5d38d0096a945699fa"
    }
}
