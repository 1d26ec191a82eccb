/*
 * Models the MarkNotificationsAsSeen mutation, which takes no arguments. With no variables to
 * send, the class holds no state and serializeVariables writes nothing.
 * MarkNotificationsAsSeenAdapter parses the reply into a Data holding one Int.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.MarkNotificationsAsSeenAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class MarkNotificationsAsSeenMutation : Mutation<MarkNotificationsAsSeenMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        selections = app.graphql2.MarkNotificationsSeenMutation.rootSelections,
    ).build()

    /**
     * Writes nothing, because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = Unit

    override fun adapter(): Adapter<Data> =
        MarkNotificationsAsSeenAdapter.obj()

    data class Data(
        val markNotificationsAsSeen: Int,
    ) : Mutation.Data

    override fun id(): String = "73dc00d7081f8ad6a6e40e7a0770c01e554c4c718d9367ea26890bf8fa1bd1c1"

    override fun document(): String = document

    override fun name(): String = "MarkNotificationsAsSeen"

    /**
     * Any two instances compare equal by class alone, since there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == this@MarkNotificationsAsSeenMutation::class.java

    /**
     * Hashes the class object, so instances that are equal also share a hash, as equals requires.
     */
    override fun hashCode(): Int = this@MarkNotificationsAsSeenMutation::class.hashCode()

    companion object {
        val document: String =
            "mutation MarkNotificationsAsSeen { markNotificationsAsSeen }"
    }
}
