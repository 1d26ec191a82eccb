/*
 * Describes the ConnectWithGoogle GraphQL mutation for the Apollo client. It carries a Google ID
 * token and a nonce as variables and declares the typed shape of the result. Apollo builds the
 * request from id(), document() and name(), and fills the variables object through
 * serializeVariables. It decodes the response into Data through adapter() and takes the selection
 * tree from rootField(). The response types mirror the query text: fragment data sits in meFields,
 * and each provider's fragment data sits in userProviderFields.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.AuthTokensWriter
import app.graphql.adapters.ConnectWithGoogleAdapter
import app.graphql.fragment.MeFields
import app.graphql.fragment.ProviderInfo
import app.graphql2.ConnectWithGoogleMutation as ConnectWithGoogleMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Because this is a data class, two instances with the same idToken and nonce are equal and hash
 * alike, so they describe the same request.
 */
data class ConnectWithGoogleMutation(
  val idToken: String,
  val nonce: String,
) : Mutation<ConnectWithGoogleMutation.Data> {
  data class Data(
    val connectWithGoogle: ConnectWithGoogle,
  ) : Mutation.Data

  data class ConnectWithGoogle(
    val __typename: String,
    val providers: List<Provider>,
    val id: UUID,
    val meFields: MeFields,
  )

  /**
   * One entry of the providers list. __typename and id sit beside the fragment data because the
   * query selects them next to the ...UserProviderFields spread.
   */
  data class Provider(
    val __typename: String,
    val id: UUID,
    val userProviderFields: ProviderInfo,
  )

  companion object {
    const val OPERATION_ID: String = "47e012b5f04a3c96cca67ebd7c048b800f2a19a85d49dd7643207f9d0ce84c1d"

    /**
     * ${'$'} produces a literal dollar sign, so the text reads $idToken and $nonce as GraphQL
     * variables. Both fragment definitions follow the operation in the same string, so the server
     * receives a document that defines every fragment it spreads.
     */
    const val QUERY_DOCUMENT: String = "mutation ConnectWithGoogle(${'$'}idToken: String!, ${'$'}nonce: String!) { connectWithGoogle(idToken: ${'$'}idToken, nonce: ${'$'}nonce) { __typename ...MeFields providers { __typename ...UserProviderFields id } id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment UserProviderFields on UserProvider { __typename id createdAt updatedAt provider providerUserId errorCode }"

    const val OPERATION_NAME: String = "ConnectWithGoogle"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates the writing to a shared helper, handing over this instance along with the same
    // adapters and default-value flag that Apollo supplied.
    AuthTokensWriter.writeTokens(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ConnectWithGoogleAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
    ).selections(ConnectWithGoogleMutationSelections.selections)
    .build()
}
