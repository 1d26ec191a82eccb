/*
 * Defines a paged GraphQL query for the reactions on one record, identified by recordId. The
 * caller supplies cursor arguments, and the runtime writes them through RecordPageVariablesAdapter
 * before sending the concatenated document. The reply is parsed by RecordReactionsAdapter into
 * Data, then RecordReactions, then pageInfo plus a list of edges, each holding a Node with its
 * RecordReactionFields fragment. To fetch the next page, a caller can copy the query with after =
 * Optional.Present(pageInfo.endCursor) while hasNextPage is true.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.QueryArguments
import app.graphql.adapters.RecordPageVariablesAdapter
import app.graphql.adapters.RecordReactionsAdapter
import app.graphql.fragment.RecordReactionFields
import app.graphql2.RecordReactionsQuery
import java.util.UUID

/**
 * Arguments left as Optional.Absent are omitted from the variables JSON, while
 * Optional.Present(null) sends an explicit null. The document types first and last as
 * PaginationLimit, which maps to Int here.
 */
data class FetchRecordReactionsQuery(
    val recordId: UUID,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
) : Query<FetchRecordReactionsQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(RecordReactionsQuery.rootSelections).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Only variables that are present are emitted, and withDefaults is forwarded unchanged.
    RecordPageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun adapter(): Adapter<FetchRecordReactionsQuery.Data> = RecordReactionsAdapter.obj()

  override fun id(): String = "1209cfccd2eb6aa4b1be8216e5a52ac9b4e70fbf66ede33f23bb46466091de26"

  override fun document(): String = document

  override fun name(): String = "FetchRecordReactions"

  companion object {
    /**
     * The pieces are joined with no separator, so each boundary keeps a space (for example
     * "displayName " + "avatarUrl"); dropping one would fuse two field names into one invalid
     * token.
     */
    val document: String =
        "query FetchRecordReactions(\$recordId: UUID!, \$first: PaginationLimit, \$after: String, \$last: PaginationLimit, \$before: String) { recordReactions(recordId: \$recordId, " +
            "first: \$first, after: \$after, last: \$last, before: \$before) { __typename pageInfo { __typename hasPreviousPage hasNextPage startCursor endCursor } edges " +
            "{ __typename node { __typename ...RecordReactionFields id } } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName " +
            "avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate " +
            "buddiesEnabled journeyStartDate journeyStartWeight }  fragment RecordReactionFields on RecordReaction { __typename id createdAt updatedAt reaction " +
            "user { __typename ...UserFields id } }"
  }

  data class Data(
    val recordReactions: RecordReactions,
  ) : Query.Data

  data class RecordReactions(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * startCursor and endCursor are non-nullable here, so the adapter expects both in every reply.
   */
  data class PageInfo(
    val __typename: String,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val startCursor: String,
    val endCursor: String,
  )

  data class Edge(
    val __typename: String,
    val node: Node,
  )

  /**
   * The reaction data and its user arrive through the RecordReactionFields fragment, which is
   * parsed from the same node object.
   */
  data class Node(
    val __typename: String,
    val id: UUID,
    val recordReactionFields: RecordReactionFields,
  )
}
