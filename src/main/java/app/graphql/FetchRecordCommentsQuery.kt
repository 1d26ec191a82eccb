/*
 * Defines the GraphQL query for one page of a record's comments as an Apollo Query. Apollo writes
 * the variables, sends the document or its id, and parses the reply through the adapter into the
 * nested Data classes, which follow the selection from recordComments down to each comment node.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.PageArgsWriter2
import app.graphql.adapters.RecordCommentsAdapter
import app.graphql.fragment.RecordCommentFields
import app.graphql2.RecordCommentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * One page of a record's comments. Pagination arguments default to Optional.Absent, which leaves
 * them out of the variables.
 */
data class FetchRecordCommentsQuery(
    val recordId: UUID,
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
) : Query<FetchRecordCommentsQuery.Data> {
  /**
   * The root field is named data and typed by the schema's query type, and it carries the
   * selections that RecordCommentsQuery declares.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(RecordCommentsQuery.rootSelections).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is handed to PageArgsWriter2, with this query passed as the value.
    PageArgsWriter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter so that it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> = RecordCommentsAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  data class Data(
    val recordComments: RecordComments,
  ) : Query.Data

  data class RecordComments(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * Both cursors are non-null String, so a null cursor in a reply fails parsing.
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
   * The node's own id sits beside the RecordCommentFields fragment data, matching the document,
   * which selects both.
   */
  data class Node(
    val __typename: String,
    val id: UUID,
    val recordCommentFields: RecordCommentFields,
  )

  companion object {
    const val OPERATION_ID: String = "3dc1a3f3d5ada8a5afe6cc6a1e8271494333da6745501962108c4b51723a2e58"

    /**
     * The query text is followed by the UserFields and RecordCommentFields fragments it spreads.
     * Only $recordId is required; the paging variables are nullable.
     */
    val OPERATION_DOCUMENT: String =
        "query FetchRecordComments(\$recordId: UUID!, \$first: PaginationLimit, \$after: String, \$last: PaginationLimit, \$before: String) { " +
            "recordComments(recordId: \$recordId, first: \$first, after: \$after, last: \$last, before: \$before) { __typename pageInfo { __typename " +
            "hasPreviousPage hasNextPage startCursor endCursor } edges { __typename node { __typename ...RecordCommentFields id } } } }  fragment UserFields on " +
            "User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { " +
            "__typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment RecordCommentFields on " +
            "RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }"

    const val OPERATION_NAME: String = "FetchRecordComments"
  }
}
