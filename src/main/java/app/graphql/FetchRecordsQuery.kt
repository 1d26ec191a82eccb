/*
 * Describes the FetchRecords GraphQL query for Apollo. The constructor properties hold the
 * optional paging, filter and sync variables, and the nested data classes model the response from
 * records down to each node. The companion supplies the operation text, name and id. Apollo writes
 * the variables through serializeVariables and parses the response into Data through adapter().
 * Both jobs are handed to separate adapter objects, so any change to the properties or data
 * classes has to be matched in those objects.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.PaginationArgsWriter
import app.graphql.adapters.RecordsDataAdapter
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.RecordFields
import app.graphql2.RecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Each variable defaults to Optional.Absent, which marks it as not supplied;
 * Optional.Present(null) is different and carries an explicit null.
 */
data class FetchRecordsQuery(
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
  val filter: Optional<RecordsFilter?> = Optional.Absent,
  val sync: Optional<Boolean?> = Optional.Absent,
) : Query<FetchRecordsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole query object, so PaginationArgsWriter reads the properties itself;
    // withDefaultValues is forwarded unchanged.
    PaginationArgsWriter.writeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues,
    )
  }

  /**
   * obj() wraps the adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = RecordsDataAdapter.obj()

  /**
   * The root field is named data and typed by QueryArguments.queryType, and its selections come
   * from RecordsQuery.rootSelections rather than from a list in this class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(RecordsQuery.rootSelections).build()

  data class Data(
    val records: Records,
  ) : Query.Data

  data class Records(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  data class PageInfo(
    val __typename: String,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String,
    val endCursor: String,
  )

  data class Edge(
    val __typename: String,
    val node: Node,
  )

  /**
   * Holds the parsed data of both fragments spread on each node, plus the id that the document
   * also selects at node level.
   */
  data class Node(
    val __typename: String,
    val id: UUID,
    val recordFields: RecordFields,
    val buddiesRecordFields: BuddiesRecordFields,
  )

  companion object {
    /**
     * Returned by id(); OPERATION_NAME is returned by name().
     */
    const val OPERATION_ID: String = "3a9a2b83f131bd669247bc86502f2087febfa2e39685f3029b508e539a474c13"

    const val OPERATION_NAME: String = "FetchRecords"

    /**
     * The \$ escapes keep GraphQL variable markers as literal text instead of Kotlin templates.
     * The text declares six variables, matching the constructor properties, and comments(first: 2)
     * caps the comments fetched for each record.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FetchRecords(\$first: PaginationLimit, \$after: String, \$last: PaginationLimit, \$before: String, \$filter: RecordsFilter, \$sync: Boolean) { records(first: \$first, after: \$after, last: \$last, before: \$before, filter: \$filter, sync: \$sync) { __typename pageInfo { __typename hasNextPage hasPreviousPage startCursor endCursor } edges { __typename node { __typename ...RecordFields ...BuddiesRecordFields id } } } }  fragment RecordFields on Record { __typename id createdAt updatedAt deletedAt date localDate weight healthKitId healthConnectId targetDiff caption }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }  fragment ResourceFields on Resource { __typename id createdAt updatedAt url }  fragment RecordPhotoFields on RecordPhoto { __typename id createdAt updatedAt url deletedAt resource { __typename ...ResourceFields id } }  fragment BuddiesRecordFields on Record { __typename id createdAt updatedAt localDate weight targetDiff caption user { __typename ...UserFields timezone recordsCount iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } myReaction { __typename id reaction } reactionsSummary { __typename reaction count } comments(first: 2) { __typename ...RecordCommentFields id } commentsCount photos { __typename ...RecordPhotoFields id } }"
  }
}
