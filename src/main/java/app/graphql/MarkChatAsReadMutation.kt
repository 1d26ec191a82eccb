/*
 * Wraps the MarkChatAsRead mutation for Apollo. The chat UUID is written out as $chatId and passed
 * to readChat as its chat argument. ReadChatDataAdapter parses the reply into nested Data,
 * ReadChat and Member objects, and the companion document holds the request text. Each listed
 * member carries its own lastReadAt, so one reply returns read times for every member the server
 * lists.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.MarkChatAsReadVariablesAdapter
import app.graphql.adapters.ReadChatDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import java.util.UUID

data class MarkChatAsReadMutation(
    val chatId: UUID,
) : Mutation<MarkChatAsReadMutation.Data> {
    /**
     * Selections are taken from the graphql2 object named ReadChatMutation, not from one named
     * after this class.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        selections = app.graphql2.ReadChatMutation.rootSelections,
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = MarkChatAsReadVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> =
        ReadChatDataAdapter.obj()

    data class Data(
        val readChat: ReadChat,
    ) : Mutation.Data

    data class ReadChat(
        val __typename: String,
        val id: UUID,
        val members: List<Member>,
    )

    /**
     * lastReadAt is nullable, so a member may come back with no read time.
     */
    data class Member(
        val __typename: String,
        val id: UUID,
        val lastReadAt: Instant?,
    )

    override fun id(): String = "3c3abbdd59a8a1d3e9047f1a770beb0166226a1ba645a01a3c9bc358c99a5863"

    override fun document(): String = document

    override fun name(): String = "MarkChatAsRead"

    companion object {
        val document: String =
            "mutation MarkChatAsRead(\$chatId: UUID!) { readChat(chat: \$chatId) { __typename id members { __typename id lastReadAt } } }"
    }
}
