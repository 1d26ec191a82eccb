/*
 * Defines the FetchChats GraphQL query, which fetches one page of chats. The constructor holds
 * five optional paging and filter variables, and serializeVariables hands them to PageArgsWriter.
 * adapter() turns the JSON response into the nested Data, Chats, PageInfo, Edge and Node classes.
 * The document text, operation id and name identify the request, and rootField supplies the
 * compiled selection tree from ChatsSelections. Each Node keeps its own id alongside the
 * ChatFields fragment, matching the query's selection of id next to ...ChatFields.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.QueryArguments
import app.graphql.adapters.ChatsDataAdapter
import app.graphql.adapters.PageArgsWriter
import app.graphql.fragment.ChatFields
import app.graphql2.ChatsSelections
import java.util.UUID

/**
 * Every variable defaults to Optional.Absent, which in Apollo means the variable is left out of
 * the request rather than sent as null; Optional.Present(null) is how an explicit null is sent.
 * first/after and last/before are passed as the cursor arguments of chats, and unread as its
 * filter.
 */
data class FetchChatsQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
    val unread: Optional<Boolean?> = Optional.Absent
) : Query<FetchChatsQuery.Data> {

    companion object {
        /**
         * A getter, so the string is concatenated again on each access. It ends with the
         * UserFields and ChatFields fragment definitions, and its selections must stay in step
         * with the Data classes below.
         */
        val document: String
            get() = "query FetchChats(" +
                "\$first: PaginationLimit, \$after: String, \$last: PaginationLimit, \$before: String, \$unread: Boolean" +
                ") { chats(first: \$first, after: \$after, last: \$last, before: \$before, unread: \$unread) { " +
                "__typename pageInfo { __typename hasPreviousPage hasNextPage startCursor endCursor count } " +
                "edges { __typename node { __typename ...ChatFields id } } } }  fragment UserFields on User { " +
                "__typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator " +
                "isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate " +
                "planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment ChatFields on Chat { " +
                "__typename id createdAt updatedAt deletedAt title isGroup members { __typename id updatedAt user { " +
                "__typename ...UserFields id } lastReadAt } lastMessage { __typename id createdAt updatedAt content " +
                "user { __typename ...UserFields id } } }"

        const val OPERATION_ID =
            "290bc18915b30307c5e34a14a22289338404dd2a05b13421182a6f3f493e134a"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = document

    override fun name(): String = "FetchChats"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        PageArgsWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }


    data class Data(val chats: Chats) : Query.Data

    data class Chats(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>
    )

    /**
     * All four paging values are declared non-null. In cursor pagination, endCursor is sent back
     * as after to get the following page while hasNextPage is true, and startCursor as before
     * while hasPreviousPage is true.
     */
    data class PageInfo(
        val __typename: String,
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
        val startCursor: String,
        val endCursor: String,
        val count: Int
    )

    data class Edge(
        val __typename: String,
        val node: Node
    )

    /**
     * id is selected both directly and inside ChatFields; chatFields carries the fragment's data
     * for this same node.
     */
    data class Node(
        val __typename: String,
        val id: UUID,
        val chatFields: ChatFields
    )

    /**
     * obj() wraps ChatsDataAdapter as an object adapter for the response's data object.
     */
    override fun adapter(): Adapter<Data> = ChatsDataAdapter.obj()

    /**
     * Builds a root field named data of the query type, with ChatsSelections.chatsField as its
     * only selection, giving the response shape in compiled form for Apollo's normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(ChatsSelections.chatsField).build()
}
