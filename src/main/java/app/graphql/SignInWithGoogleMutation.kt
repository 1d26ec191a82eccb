/*
 * Describes the SignInWithGoogle GraphQL mutation for the Apollo client. idToken, nonce and
 * shouldRegister are held on the instance and match the three required variables declared in the
 * document. serializeVariables delegates their output to SignInArgsWriter.write. The response is
 * parsed by SignInWithGoogleDataAdapter into Data, whose SignInWithGoogle node combines the
 * MeFields fragment, an optional Session over SessionFields, alreadyHasData and id. Equality and
 * hashing come from the data class, so they depend only on those three inputs.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.MutationType
import app.graphql.adapters.SignInArgsWriter
import app.graphql.adapters.SignInWithGoogleDataAdapter
import app.graphql.fragment.MeFields
import app.graphql.fragment.SessionFields
import app.graphql2.SignInWithGoogleMutation as SignInWithGoogleSelections
import java.util.UUID

data class SignInWithGoogleMutation(
  public val idToken: String,
  public val nonce: String,
  public val shouldRegister: Boolean,
) : Mutation<SignInWithGoogleMutation.Data> {
  /**
   * Builds the root field data on the schema's mutation type. The selections come from the
   * app.graphql2 class that shares this class's simple name, which is why it is imported under an
   * alias.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type).selections(SignInWithGoogleSelections.selections).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands over this mutation itself, not the individual values, and passes withDefaultValues
    // through as received.
    SignInArgsWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SignInWithGoogleDataAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public data class Data(
    public val signInWithGoogle: SignInWithGoogle,
  ) : Mutation.Data

  /**
   * Because MeFields is spread on this node rather than on a child field, its data is kept whole
   * in meFields next to the other fields selected here.
   */
  public data class SignInWithGoogle(
    public val __typename: String,
    public val session: Session?,
    public val alreadyHasData: Boolean,
    public val id: UUID,
    public val meFields: MeFields,
  )

  /**
   * Wraps the nullable session of the reply. A missing session leaves SignInWithGoogle.session
   * null, so callers must check it before they read the tokens.
   */
  public data class Session(
    public val __typename: String,
    public val sessionFields: SessionFields,
  )

  companion object {
    const val OPERATION_ID: String = "5732b8e96a6f5dbddd471b7cbcb9bebee4fd9f806f7509d9fde781a4c0dc06db"

    /**
     * Computed by a getter that returns the same literal on every call. The \$ escapes keep the
     * variable names from being read as Kotlin string templates.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation SignInWithGoogle(\$idToken: String!, \$nonce: String!, \$shouldRegister: Boolean!) { signInWithGoogle(idToken: \$idToken, nonce: \$nonce, shouldRegister: \$shouldRegister) { __typename ...MeFields session { __typename ...SessionFields } alreadyHasData id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment SessionFields on Session { __typename accessToken accessTokenExpiresIn refreshToken }"

    const val OPERATION_NAME: String = "SignInWithGoogle"
  }
}
