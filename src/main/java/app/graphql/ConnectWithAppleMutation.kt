/*
 * Describes the ConnectWithApple GraphQL mutation for an Apollo client. It carries the idToken and
 * nonce variables, supplies the operation text and its identifier, and hands variable writing and
 * response parsing to separate adapter objects. The client writes variables through
 * serializeVariables, sends the document, then parses the reply into Data. Data's connectWithApple
 * result holds the MeFields fragment data plus a list of providers, each carrying
 * UserProviderFields data.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.AuthInputWriter
import app.graphql.adapters.ConnectWithAppleDataAdapter
import app.graphql.fragment.MeFields
import app.graphql.fragment.ProviderInfo
import app.graphql2.ConnectWithAppleMutation as ConnectWithAppleMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Both variables are non-null Strings, matching the String! declarations of $idToken and $nonce in
 * the document.
 */
data class ConnectWithAppleMutation(
  val idToken: String,
  val nonce: String,
) : Mutation<ConnectWithAppleMutation.Data> {
  /**
   * Fixed identifier returned for this operation alongside the document; it is a constant literal
   * and is not computed from OPERATION_DOCUMENT here.
   */
  public override fun id(): String = "f96784cbf83ece7cfffa9826360497477649c94e2a0e1ccac0765c51e22ad0e9"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "ConnectWithApple"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to AuthInputWriter and passes this instance so the writer can read idToken and
    // nonce; withDefaultValues is forwarded unchanged.
    AuthInputWriter.writeAuthInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the data adapter so that it reads and writes the response as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = ConnectWithAppleDataAdapter.obj()

  /**
   * ConnectWithAppleMutationSelections.selections mirrors the fields in the document, so the two are
   * edited together.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(ConnectWithAppleMutationSelections.selections)
      .build()

  public data class Data(
    public val connectWithApple: ConnectWithApple,
  ) : Mutation.Data

  /**
   * Fields follow the connectWithApple selection in the document. meFields holds the MeFields
   * fragment spread, and providers is a non-null list of non-null entries.
   */
  public data class ConnectWithApple(
    public val __typename: String,
    public val providers: List<Provider>,
    public val id: UUID,
    public val meFields: MeFields,
  )

  /**
   * userProviderFields holds the data selected by the UserProviderFields fragment, typed here as
   * ProviderInfo.
   */
  public data class Provider(
    public val __typename: String,
    public val id: UUID,
    public val userProviderFields: ProviderInfo,
  )

  public companion object {
    /**
     * This is a getter that returns the same literal on each access. The text holds the operation
     * plus its two fragments, and every field named there must match the data classes and the
     * adapter.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ConnectWithApple(\$idToken: String!, \$nonce: String!) { connectWithApple(idToken: \$idToken, nonce: \$nonce) { __typename ...MeFields providers { __typename ...UserProviderFields id } id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment UserProviderFields on UserProvider { __typename id createdAt updatedAt provider providerUserId errorCode }"
  }
}
