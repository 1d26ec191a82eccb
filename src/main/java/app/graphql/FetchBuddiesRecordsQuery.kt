package app.graphql

import api.graphql.DiscoverOrdering
import api.graphql.QueryArguments
import app.graphql.adapters.BuddiesRecordsQueryAdapter
import app.graphql.adapters.ChatPageVariablesWriter
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.BuddiesRecordUserFields
import app.graphql2.BuddiesRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

// Paginated query for buddies' records; every argument is left out of the request unless set.
data class FetchBuddiesRecordsQuery(
  val userId: Optional<UUID?> = Optional.Absent,
  val discover: Optional<Boolean?> = Optional.Absent,
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
  val last: Optional<Int?> = Optional.Absent,
  val before: Optional<String?> = Optional.Absent,
  val order: Optional<DiscoverOrdering?> = Optional.Absent,
) : Query<FetchBuddiesRecordsQuery.Data> {

  /**
   * Returns the shared companion text, so every instance sends the same operation string whatever
   * its arguments.
   */
  override fun document(): String = documentText

  /**
   * obj() wraps the generated adapter so that it reads and writes the whole Data object for this
   * operation.
   */
  override fun adapter(): Adapter<Data> = BuddiesRecordsQueryAdapter.obj()

  /**
   * Builds a new tree on each call from the selections held by BuddiesRecordsQuery, not from
   * documentText, so a field added to one is not reflected in the other.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryArguments.queryType).selections(BuddiesRecordsQuery.selections).build()

  /**
   * Fixed operation identifier; nothing here computes it from documentText, so editing the text
   * does not update this value.
   */
  override fun id(): String = "057ff70404d01f1bb33b3a858bcb96f9b3d5cae82abf31a7189ed6091e3a0d35"

  override fun name(): String = "FetchBuddiesRecords"

  /**
   * Only the variables are written here; the query text and id come from document() and id().
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Hands this instance to the shared writer, which reads the seven Optional properties;
    // withDefaults is passed through unchanged.
    ChatPageVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Shapes from Data down to Node mirror the buddiesRecords selection in documentText, so renaming
   * a field in one requires the same change in the other.
   */
  data class Data(
    val buddiesRecords: BuddiesRecords,
  ) : Query.Data

  data class BuddiesRecords(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  /**
   * Follows the connection pattern: endCursor goes into after together with first to get the next
   * page, and startCursor goes into before together with last to get the previous one; both are
   * non-null, so a response with a null cursor fails to parse.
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
   * Holds the two fragment spreads selected on each node as separate objects next to the id,
   * instead of merging their fields.
   */
  class Node(
    val __typename: String,
    val id: UUID,
    val buddiesRecordFields: BuddiesRecordFields,
    val buddiesRecordUserFields: BuddiesRecordUserFields,
  ) {
    /**
     * Hand-written equality compares all four properties, as a data class would.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Node) {
        return false
      }
      val that = other as Node
      return this.__typename == that.__typename && this.id == that.id && this.buddiesRecordFields == that.buddiesRecordFields && this.buddiesRecordUserFields == that.buddiesRecordUserFields
    }

    override fun hashCode(): Int {
      // Standard 31-based combine in declaration order: with hashes a, b, c, d the result is
      // ((a*31+b)*31+c)*31+d, and any Int overflow wraps around.
      return ((this.__typename.hashCode() * 31 + this.id.hashCode()) * 31 + this.buddiesRecordFields.hashCode()) * 31 + this.buddiesRecordUserFields.hashCode()
    }

    override fun toString(): String {
      // The fragment objects print through their own toString, so large nested records give long
      // output.
      return "Node(__typename=${this.__typename}, id=${this.id}, buddiesRecordFields=${this.buddiesRecordFields}, buddiesRecordUserFields=${this.buddiesRecordUserFields})"
    }
  }

  companion object {
    /**
     * Every fragment reached from the two spreads, including nested ones such as UserFields inside
     * RecordCommentFields, must be defined in this text. The comments(first: 2) argument limits
     * each record's embedded comments to two, while commentsCount still reports the full total.
     */
    val documentText: String = "query FetchBuddiesRecords(\$userId: UUID, \$discover: Boolean, \$first: PaginationLimit, \$after: String, \$last: PaginationLimit, \$before: String, \$order: BuddiesRecordsOrder) { buddiesRecords(userId: \$userId, discover: \$discover, first: \$first, after: \$after, last: \$last, before: \$before, order: \$order) { __typename pageInfo { __typename hasPreviousPage hasNextPage startCursor endCursor } edges { __typename node { __typename ...BuddiesRecordFields ...BuddiesRecordUserFields id } } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }  fragment ResourceFields on Resource { __typename id createdAt updatedAt url }  fragment RecordPhotoFields on RecordPhoto { __typename id createdAt updatedAt url deletedAt resource { __typename ...ResourceFields id } }  fragment BuddiesRecordFields on Record { __typename id createdAt updatedAt localDate weight targetDiff caption user { __typename ...UserFields timezone recordsCount iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } myReaction { __typename id reaction } reactionsSummary { __typename reaction count } comments(first: 2) { __typename ...RecordCommentFields id } commentsCount photos { __typename ...RecordPhotoFields id } }  fragment ChartDataFields on ChartData { __typename date plan record }  fragment PhaseFields on Phase { __typename id createdAt updatedAt slope duration offset }  fragment BuddiesRecordUserFields on Record { __typename user { __typename ...UserFields chartData { __typename ...ChartDataFields } phases { __typename ...PhaseFields id } id } id }"
  }
}
