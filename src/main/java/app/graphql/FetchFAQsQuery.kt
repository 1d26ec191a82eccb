/*
 * Defines the FetchFAQs query, which lists each FAQ's id, question and position with no variables
 * and no answer text. Because the query holds no state, serializeVariables writes nothing and
 * equals/hashCode treat all instances as one value. FaqsQueryAdapter decodes the response into
 * Faqs, a list of edges that each wrap one Node.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.QueryArguments
import app.graphql.adapters.FaqsQueryAdapter
import app.graphql2.FaqsSelections

class FetchFAQsQuery : Query<FetchFAQsQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    companion object {
        val document: String
            get() = "query FetchFAQs { " +
                "faqs { __typename edges { __typename node { __typename id question position } } } }"

        const val OPERATION_ID =
            "356d0bcd6eee7eba038d78b7a5b7142792409740010440670bc9cde6b69023de"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = document

    override fun name(): String = "FetchFAQs"

    override fun equals(other: Any?): Boolean {
        // Compares by exact runtime class only. With no properties, any two FetchFAQsQuery
        // instances are equal, so this plain class behaves like a stateless value.
        return other != null && other.javaClass === FetchFAQsQuery::class.java
    }

    override fun hashCode(): Int {
        // Derived from the class alone, so every instance has the same hash, which keeps it
        // consistent with equals.
        return this::class.hashCode()
    }

    data class Data(val faqs: Faqs) : Query.Data

    data class Faqs(
        val __typename: String,
        val edges: List<Edge>
    )

    data class Edge(
        val __typename: String,
        val node: Node
    )

    /**
     * A node has no answer; FetchFAQQuery with this id fetches the full entry.
     */
    data class Node(
        val __typename: String,
        val id: java.util.UUID,
        val question: String,
        val position: Int
    )

    override fun adapter(): Adapter<Data> = FaqsQueryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(FaqsSelections.faqsField).build()
}
