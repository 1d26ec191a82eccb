/*
 * Defines a GraphQL query that loads one record for a given date string. It bundles the query
 * text, the variable writer, the response adapter and the typed result classes. The runtime calls
 * serializeVariables to emit the date variable through FetchRecordQueryAdapter, sends the
 * document, then parses the reply with the adapter from adapter() into Data. Each returned Record
 * carries two fragment views of the same object, RecordFields and BuddiesRecordFields, which share
 * one __typename and id.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.QueryArguments
import app.graphql.adapters.FetchRecordQueryAdapter
import app.graphql.adapters.RecordAdapter3
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.RecordFields
import app.graphql2.RecordQuery
import java.util.UUID

data class FetchRecordQuery(
        val date: String,
) : Query<FetchRecordQuery.Data> {
  /**
   * Builds the compiled root field named "data" on the query type, using
   * RecordQuery.rootSelections as its selection tree; the runtime walks this tree independently of
   * the text document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(RecordQuery.rootSelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Writes the single required date variable; withDefaults is passed through unchanged to the
    // adapter.
    FetchRecordQueryAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps RecordAdapter3 so that it reads and writes the whole response object as Data.
   */
  override fun adapter(): Adapter<FetchRecordQuery.Data> = RecordAdapter3.obj()

  /**
   * Fixed operation id; it must be kept in step with the document text, because both identify the
   * same operation.
   */
  override fun id(): String = "1e24048d74349165897f68d5310b7a92cd43a863d6889e34c74521fe96fe67cc"

  override fun document(): String = document

  override fun name(): String = "FetchRecord"

  companion object {
    /**
     * The backslash-escaped dollar signs keep Kotlin from treating $date as a string template. The
     * fragment selects only the first two comments, comments(first: 2), plus commentsCount for the
     * total.
     */
    val document: String = "query FetchRecord(\$date: String!) { record(date: \$date) { __typename ...RecordFields ...BuddiesRecordFields id } }  fragment RecordFields on Record { __typename id createdAt updatedAt deletedAt date localDate weight healthKitId healthConnectId targetDiff caption }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }  fragment ResourceFields on Resource { __typename id createdAt updatedAt url }  fragment RecordPhotoFields on RecordPhoto { __typename id createdAt updatedAt url deletedAt resource { __typename ...ResourceFields id } }  fragment BuddiesRecordFields on Record { __typename id createdAt updatedAt localDate weight targetDiff caption user { __typename ...UserFields timezone recordsCount iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } myReaction { __typename id reaction } reactionsSummary { __typename reaction count } comments(first: 2) { __typename ...RecordCommentFields id } commentsCount photos { __typename ...RecordPhotoFields id } }"
  }

  /**
   * record is nullable, so the response may carry no record for the requested date and callers
   * must handle null.
   */
  data class Data(
    val record: Record?,
  ) : Query.Data

  /**
   * The fragment fields are parsed from the same JSON object as __typename and id, not from nested
   * objects.
   */
  data class Record(
    val __typename: String,
    val id: UUID,
    val recordFields: RecordFields,
    val buddiesRecordFields: BuddiesRecordFields,
  )
}
