/*
 * Describes the SaveRecords GraphQL mutation so the Apollo runtime can send it and parse its
 * reply. The constructor values are the operation's variables, and the companion object holds the
 * fixed id, name and query text that the interface methods return. Variable serialization goes to
 * RecordsVariablesWriter, and response parsing goes to SaveRecordsDataAdapter. rootField supplies
 * the selection tree from the aliased app.graphql2 class. The nested Data, SaveRecord and Me
 * classes model the reply, with each fragment kept as its own property.
 */
package app.graphql

import api.graphql.MutationType
import api.graphql.RecordInput
import app.graphql.adapters.SaveRecordsDataAdapter
import app.graphql.adapters.RecordsVariablesWriter
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.MeFields
import app.graphql.fragment.RecordFields
import app.graphql2.SaveRecordsMutation as SaveRecordsMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Variables of the mutation. Being a data class, two instances with equal variables are equal.
 * updateJourneyStart defaults to Optional.Absent, which Apollo leaves out of the request;
 * Optional.Present(null) sends an explicit null. includeMe has no default because the document
 * declares it as Boolean!.
 */
data class SaveRecordsMutation(
  val records: List<RecordInput>,
  val updateJourneyStart: Optional<Boolean?> = Optional.Absent,
  val includeMe: Boolean
): Mutation<SaveRecordsMutation.Data> {
  /**
   * Returns the constant identifier; editing OPERATION_DOCUMENT without also changing OPERATION_ID
   * leaves the two out of step.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to RecordsVariablesWriter, which reads the three properties; withDefaults
   * is forwarded unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    RecordsVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps SaveRecordsDataAdapter as an object adapter so it can parse the Data object of the
   * response.
   */
  override fun adapter(): Adapter<Data> = SaveRecordsDataAdapter.obj()

  /**
   * The selections come from app.graphql2.SaveRecordsMutation, imported under an alias because its
   * simple name clashes with this class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(SaveRecordsMutationSelections.selections)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "e89ecaba94af954e710af3f5a2cf7046fa7dd265e680703ff6af75952ff1ee25"

    // Each $ is escaped so Kotlin keeps the GraphQL variable names literally instead of treating
    // them as string templates. The text must define every fragment reachable through spreads.
    // RecordFields, BuddiesRecordFields and MeFields are spread directly, while UserFields,
    // FollowStatusFields, RecordCommentFields, ResourceFields and RecordPhotoFields are reached
    // through BuddiesRecordFields. me is requested only when includeMe is true.
    val OPERATION_DOCUMENT: String = "mutation SaveRecords(\$records: [RecordInput!]!, \$updateJourneyStart: Boolean, \$includeMe: Boolean!) { saveRecords(records: \$records, updateJourneyStart: \$updateJourneyStart) { __typename ...RecordFields ...BuddiesRecordFields me @include(if: \$includeMe) { __typename ...MeFields id } id } }  fragment RecordFields on Record { __typename id createdAt updatedAt deletedAt date localDate weight healthKitId healthConnectId targetDiff caption }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment FollowStatusFields on Buddy { __typename id updatedAt status }  fragment RecordCommentFields on RecordComment { __typename id createdAt updatedAt user { __typename ...UserFields id } content }  fragment ResourceFields on Resource { __typename id createdAt updatedAt url }  fragment RecordPhotoFields on RecordPhoto { __typename id createdAt updatedAt url deletedAt resource { __typename ...ResourceFields id } }  fragment BuddiesRecordFields on Record { __typename id createdAt updatedAt localDate weight targetDiff caption user { __typename ...UserFields timezone recordsCount iAmFollowed { __typename ...FollowStatusFields id } iAmFollowing { __typename ...FollowStatusFields id } id } myReaction { __typename id reaction } reactionsSummary { __typename reaction count } comments(first: 2) { __typename ...RecordCommentFields id } commentsCount photos { __typename ...RecordPhotoFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"

    const val OPERATION_NAME: String = "SaveRecords"
  }

  /**
   * One SaveRecord for each element of the saveRecords list in the reply.
   */
  data class Data(
    val saveRecords: List<SaveRecord>
  ): Mutation.Data

  data class SaveRecord(
    val __typename: String,
    val me: Me?,
    val id: UUID,
    val recordFields: RecordFields,
    val buddiesRecordFields: BuddiesRecordFields
  )

  /**
   * The Me object returned alongside a saved record, holding its type name and id plus the
   * MeFields fragment.
   */
  data class Me(
    val __typename: String,
    val id: UUID,
    val meFields: MeFields
  )
}
