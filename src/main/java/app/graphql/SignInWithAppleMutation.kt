/*
 * Describes the SignInWithApple GraphQL mutation for the Apollo client. Each instance carries
 * idToken, nonce and shouldRegister, the three required variables in the document.
 * serializeVariables hands the writing of those variables to AuthInputAdapter, while document()
 * and id() supply the request text or its id. The reply is read by SignInWithAppleDataAdapter into
 * Data. Its SignInWithApple node holds the MeFields fragment, an optional Session that wraps
 * SessionFields, alreadyHasData and id. As a data class, two instances are equal only when all
 * three inputs match.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.MutationType
import app.graphql.adapters.AuthInputAdapter
import app.graphql.adapters.SignInWithAppleDataAdapter
import app.graphql.fragment.MeFields
import app.graphql.fragment.SessionFields
import app.graphql2.SignInWithAppleMutation as SignInWithAppleSelections
import java.util.UUID

data class SignInWithAppleMutation(
  public val idToken: String,
  public val nonce: String,
  public val shouldRegister: Boolean,
) : Mutation<SignInWithAppleMutation.Data> {
  /**
   * The root is named data and typed as the schema's mutation type. Its selections come from the
   * app.graphql2 class of the same simple name, which is imported under an alias to avoid the
   * clash.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type).selections(SignInWithAppleSelections.selections).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole mutation rather than separate values and forwards withDefaultValues
    // unchanged.
    AuthInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SignInWithAppleDataAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  public data class Data(
    public val signInWithApple: SignInWithApple,
  ) : Mutation.Data

  /**
   * The MeFields spread sits directly on this node, so its fields arrive in meFields beside
   * session, alreadyHasData and id, not in a separate nested object.
   */
  public data class SignInWithApple(
    public val __typename: String,
    public val session: Session?,
    public val alreadyHasData: Boolean,
    public val id: UUID,
    public val meFields: MeFields,
  )

  /**
   * session may be null in a reply, so callers must check it before they read sessionFields.
   */
  public data class Session(
    public val __typename: String,
    public val sessionFields: SessionFields,
  )

  companion object {
    const val OPERATION_ID: String = "3ba10d67d7bff31aae0590ad64f963b57d52ec22739d82338e8e1b79f61671fa"

    /**
     * A getter rather than a const, and it returns the same literal on each call. The \$ escapes
     * stop Kotlin from reading the variable names as string templates.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation SignInWithApple(\$idToken: String!, \$nonce: String!, \$shouldRegister: Boolean!) { signInWithApple(idToken: \$idToken, nonce: \$nonce, shouldRegister: \$shouldRegister) { __typename ...MeFields session { __typename ...SessionFields } alreadyHasData id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment SessionFields on Session { __typename accessToken accessTokenExpiresIn refreshToken }"

    const val OPERATION_NAME: String = "SignInWithApple"
  }
}
