/*
 * Defines a GraphQL query named FetchMe that takes no variables and reads the me field, along with
 * its chart data, last-week records, phases and providers. The runtime builds the request from
 * document(), id() and name(), and takes the compiled selection tree from rootField(). It turns
 * the response into Data through adapter(). Each nested data class keeps an item's __typename, and
 * its id where one is selected, beside a fragment object, so the remaining fields are read through
 * members such as meFields or recordFields.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.MeAdapter
import app.graphql.fragment.ChartDataFields
import app.graphql.fragment.MeFields
import app.graphql.fragment.PhaseFields
import app.graphql.fragment.ProviderInfo
import app.graphql.fragment.RecordFields
import app.graphql2.MeQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

class FetchMeQuery : Query<FetchMeQuery.Data> {
  /**
   * Equality depends on the class alone, because without variables every instance describes the
   * same request; hashCode uses the same basis, so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == FetchMeQuery::class

  override fun hashCode(): Int = FetchMeQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named data and typed by QueryArguments.queryType, and its selections come
   * from MeQuerySelections.rootFields rather than from parsing the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(
      MeQuerySelections.rootFields).build()

  /**
   * Nothing is written for any value of withDefaultValues, so the variables object stays empty.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The query takes no variables.
  }

  /**
   * Response parsing is delegated to MeAdapter, wrapped by obj() so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = MeAdapter.obj()

  companion object {
    private const val OPERATION_ID: String =
        "afe2f80874dccd952991331bbe2997695d3919f9846358831de81e578eb9a778"

    private const val OPERATION_NAME: String = "FetchMe"

    // The selection describes the same fields as MeQuerySelections and the fragment classes, and
    // every list except chartData also asks for id next to its fragment, matching the id
    // properties below.
    fun document(): String {
      return "query FetchMe { me { __typename ...MeFields chartData { __typename ...ChartDataFields } lastWeekRecords { __typename ...RecordFields id } phases { __typename ...PhaseFields id } providers { __typename ...UserProviderFields id } id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment ChartDataFields on ChartData { __typename date plan record }  fragment RecordFields on Record { __typename id createdAt updatedAt deletedAt date localDate weight healthKitId healthConnectId targetDiff caption }  fragment PhaseFields on Phase { __typename id createdAt updatedAt slope duration offset }  fragment UserProviderFields on UserProvider { __typename id createdAt updatedAt provider providerUserId errorCode }"
    }
  }

  /**
   * Only phases may be absent as a whole; the other lists are always present with non-null items.
   */
  data class Me(
    public val __typename: String,
    public val chartData: List<ChartDatum>,
    public val lastWeekRecords: List<LastWeekRecord>,
    public val phases: List<Phase>?,
    public val providers: List<Provider>,
    public val id: UUID,
    public val meFields: MeFields,
  )

  /**
   * There is no id here because the chartData selection asks only for __typename and
   * ChartDataFields.
   */
  data class ChartDatum(
    public val __typename: String,
    public val chartDataFields: ChartDataFields,
  )

  data class LastWeekRecord(
    public val __typename: String,
    public val id: UUID,
    public val recordFields: RecordFields,
  )

  data class Phase(
    public val __typename: String,
    public val id: UUID,
    public val phaseFields: PhaseFields,
  )

  /**
   * The UserProviderFields fragment from the document is held as a ProviderInfo value.
   */
  data class Provider(
    public val __typename: String,
    public val id: UUID,
    public val userProviderFields: ProviderInfo,
  )

  /**
   * Because me is nullable, callers must handle a response that carries no me object.
   */
  data class Data(
    public val me: Me?,
  ) : Query.Data
}
