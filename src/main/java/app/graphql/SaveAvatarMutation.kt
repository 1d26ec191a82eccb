package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.SaveAvatarDataAdapter
import app.graphql.adapters.SaveAvatarInputWriter
import app.graphql.fragment.MeFields
import java.util.UUID

data class SaveAvatarMutation(
    val avatar: K4.a0_2
) : K4.Q_2<SaveAvatarMutation.Data> {
    override fun e(): String = DOCUMENT

    override fun d(): String = "e3c21bd8b5d196c11a59b5130ce5e3cbfe72dbcf398f6bb80641070a7f5c13e1"

    override fun f(): String = "SaveAvatar"

    override fun c(): K4.a_2<Data> = K4.d(SaveAvatarDataAdapter)

    override fun a(): K4.r_2 = K4.r_2.a_2("data", MutationType.type).d(
        app.graphql2.SaveAvatarMutation.selections
    ).b()

    override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        withDefaultValues: Boolean,
    ) {
        // Variables are written from this instance, so avatar is the only input. withDefaultValues
        // is passed on unchanged.
        SaveAvatarInputWriter.instance.writeSaveAvatarInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val saveAvatar: SaveAvatar
    ) : K4.Q_2.a_2

    /**
     * id is selected both directly and inside MeFields. GraphQL merges the two into one response
     * field, so both readings carry the same value.
     */
    data class SaveAvatar(
        val __typename: String,
        val id: UUID,
        val meFields: MeFields,
    )

    companion object {
        /**
         * $avatar is declared Upload! and sent as a variable, so the file content never appears in
         * this text. MeFields is the only fragment spread, so its definition is the only one
         * appended.
         */
        val DOCUMENT: String
            get() = "mutation SaveAvatar(\$avatar: Upload!) { saveAvatar(avatar: \$avatar) { __typename ...MeFields id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }"
    }
}
