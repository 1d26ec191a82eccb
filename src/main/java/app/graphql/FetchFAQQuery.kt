/*
 * Defines the FetchFAQ query, which fetches one FAQ entry by its UUID. The id constructor argument
 * becomes the $id variable, the document text and operation id describe the request, and
 * FaqQueryAdapter decodes the response into Data holding an optional Faq.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.QueryArguments
import app.graphql.adapters.FaqQueryAdapter
import app.graphql.adapters.WeightFieldSelection
import app.graphql2.FaqSelections
import java.util.UUID
import slate.Document

data class FetchFAQQuery(val id: UUID) : Query<FetchFAQQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The $id variable, declared as UUID! in document, is written by
        // WeightFieldSelection.write, which gets this query and customScalarAdapters.
        WeightFieldSelection.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        val document: String
            get() = "query FetchFAQ(\$id: UUID!) { faq(id: \$id) { __typename id question position answer } }"

        const val OPERATION_ID =
            "3682fcd2b66c26bae51587bfa761860949ba912872addf986df68fdba3fde76b"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = document

    override fun name(): String = "FetchFAQ"

    /**
     * faq is nullable to allow a response where the field is null, so callers must check it before
     * use.
     */
    data class Data(val faq: Faq?) : Query.Data

    /**
     * Unlike the list query's nodes, this class also carries answer, typed as a slate Document
     * rather than a String.
     */
    data class Faq(
        val __typename: String,
        val id: UUID,
        val question: String,
        val position: Int,
        val answer: Document
    )

    override fun adapter(): Adapter<Data> = FaqQueryAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(FaqSelections.faqField).build()
}
