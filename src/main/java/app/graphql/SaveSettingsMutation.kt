/*
 * Describes the SaveSettings GraphQL mutation so Apollo can send a SettingsInput and parse the
 * updated Me object it returns. The single constructor value is the operation's only variable. Its
 * JSON writing is delegated to SettingsInputWriter. The reply is parsed by SaveSettingsDataAdapter
 * into Data, whose saveSettings holds the type name, id and the MeFields fragment.
 */
package app.graphql

import api.graphql.MutationType
import api.graphql.SettingsInput
import app.graphql.adapters.SaveSettingsDataAdapter
import app.graphql.adapters.SettingsInputWriter
import app.graphql.fragment.MeFields
import app.graphql2.SaveSettingsMutation as SaveSettingsMutationSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * settings has no default and matches the required SettingsInput! variable of the document.
 */
data class SaveSettingsMutation(
  val settings: SettingsInput
): Mutation<SaveSettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Passes this instance to SettingsInputWriter, which serializes the settings variable;
    // withDefaults is forwarded unchanged.
    SettingsInputWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps SaveSettingsDataAdapter as an object adapter for the Data object.
   */
  override fun adapter(): Adapter<Data> = SaveSettingsDataAdapter.obj()

  /**
   * The selections come from app.graphql2.SaveSettingsMutation, aliased because it shares this
   * class's simple name.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(SaveSettingsMutationSelections.selections)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "021c3ecc89f62be9c9321772463ecc3f2ed9faf8251630763977551583e26209"

    // Each $ is escaped so the GraphQL variable stays literal rather than becoming a Kotlin
    // template. MeFields is defined after the operation because the saveSettings selection spreads
    // it.
    val OPERATION_DOCUMENT: String = "mutation SaveSettings(\$settings: SettingsInput!) { saveSettings(settings: \$settings) { __typename ...MeFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"

    const val OPERATION_NAME: String = "SaveSettings"
  }

  /**
   * saveSettings is non-null here and holds the single Me object returned by the mutation.
   */
  data class Data(
    val saveSettings: SaveSettings
  ): Mutation.Data

  /**
   * __typename and id are read at the top level, and the rest of the object is parsed into
   * meFields.
   */
  data class SaveSettings(
    val __typename: String,
    val id: UUID,
    val meFields: MeFields
  )
}
