/*
 * Describes the SaveAvatar mutation, which uploads an avatar file and reads back the current
 * user's profile. SaveAvatarInputWriter writes the Upload passed to the constructor as the $avatar
 * variable; Apollo sends Upload values as multipart file parts rather than as inline JSON.
 * SaveAvatarDataAdapter parses the reply into Data. Its saveAvatar field holds the whole MeFields
 * fragment, so the caller gets the new avatarUrl together with every other Me field in one round
 * trip.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.SaveAvatarDataAdapter
import app.graphql.adapters.SaveAvatarInputWriter
import app.graphql.fragment.MeFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * DOCUMENT declares avatar as Upload!, so it can never be absent.
 */
data class SaveAvatarMutation(
    val avatar: Upload
) : Mutation<SaveAvatarMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = "e3c21bd8b5d196c11a59b5130ce5e3cbfe72dbcf398f6bb80641070a7f5c13e1"

    override fun name(): String = "SaveAvatar"

    override fun adapter(): Adapter<Data> = SaveAvatarDataAdapter.obj()

    /**
     * The selections are taken from the object of the same name in app.graphql2, and any field
     * added to MeFields in DOCUMENT has to be added there as well.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        app.graphql2.SaveAvatarMutation.selections
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this instance, so the writer reads avatar from it.
        SaveAvatarInputWriter.writeSaveAvatarInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val saveAvatar: SaveAvatar
    ) : Mutation.Data

    /**
     * id is selected both inside MeFields and directly after the spread, so it is present here and
     * also inside meFields.
     */
    data class SaveAvatar(
        val __typename: String,
        val id: UUID,
        val meFields: MeFields,
    )

    companion object {
        /**
         * Only MeFields is appended because this operation spreads no other fragment. That
         * fragment selects nested latestRecord and firstRecord objects, each with an id, weight
         * and localDate.
         */
        val DOCUMENT: String
            get() = "mutation SaveAvatar(\$avatar: Upload!) { saveAvatar(avatar: \$avatar) { __typename ...MeFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"
    }
}
