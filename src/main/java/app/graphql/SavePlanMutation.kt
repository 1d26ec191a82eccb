/*
 * Defines the GraphQL mutation that saves a plan from a list of phases, a plan start date and a
 * start weight, and models what the server sends back. The three constructor properties are the
 * operation variables, which serializeVariables passes on to PlanWriter. The document declares
 * them as $phases, $planStartDate and $startWeight and packs them into one plan input object.
 * SavePlanAdapter reads the response into Data, then SavePlan, then Phase. rootField takes its
 * selections from a separate generated class that must describe the same shape as the document
 * string.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.MutationType
import api.graphql.PhaseInput
import app.graphql.adapters.PlanWriter
import app.graphql.adapters.SavePlanAdapter
import app.graphql.fragment.MeFields
import app.graphql.fragment.PhaseFields
import app.graphql2.SavePlanMutation as SavePlanMutationSelections
import java.util.UUID

data class SavePlanMutation(
    val phases: List<PhaseInput>,
    val planStartDate: String,
    val startWeight: Double
) : Mutation<SavePlanMutation.Data> {
    // Operation id
    override fun id(): String = "d52b5bf7646006a547025a64044ba15ded7de77022a2950d6e2b9c6f7b5de7b2"

    // Operation name
    override fun name(): String = "SavePlan"

    // Operation document
    override fun document(): String = Companion.document()

    // Response adapter
    override fun adapter(): Adapter<Data> = SavePlanAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Hands the whole mutation object to PlanWriter. The names it writes must match the
        // $-variables declared in document(), because GraphQL binds variables by name.
        PlanWriter.writePlanFields(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(SavePlanMutationSelections.selections).build()

    /**
     * Wraps the single savePlan root field. It is non-null here, so a response without it cannot
     * produce a Data.
     */
    data class Data(val savePlan: SavePlan) : Mutation.Data

    /**
     * meFields holds the fields spread from the MeFields fragment on the same object, so
     * __typename and id are selected both directly and inside the fragment. phases is nullable
     * even though the input list is required.
     */
    data class SavePlan(
        val __typename: String,
        val phases: List<Phase>?,
        val id: UUID,
        val meFields: MeFields
    )

    /**
     * One saved phase. Its id is selected explicitly next to the PhaseFields spread, and the
     * fragment's fields are kept in phaseFields.
     */
    data class Phase(
        val __typename: String,
        val id: UUID,
        val phaseFields: PhaseFields
    )

    companion object {
        /**
         * Each $ is escaped as \$ so Kotlin does not read it as a string template. Both fragment
         * definitions come after the operation so its spreads resolve. startWeight is declared as
         * GraphQL Float!, which carries the Kotlin Double.
         */
        fun document(): String = "mutation SavePlan(\$phases: [PhaseInput!]!, \$planStartDate: String!, \$startWeight: Float!) { savePlan(plan: { phases: \$phases planStartDate: \$planStartDate startWeight: \$startWeight } ) { __typename ...MeFields phases { __typename ...PhaseFields id } id } }  fragment MeFields on Me { __typename id updatedAt email username displayName createdAt startWeight planStartDate planEndDate startAt targetWeight unitHeight unitWeight timezone sex goal bodyFatPercentage age height theoryProgress gainTheoryProgress theoryFeedback homeTutorialStep tutorialDots appleHealthReadEnabled appleHealthWriteEnabled healthConnectReadEnabled healthConnectWriteEnabled remindersEnabled remindersTime avatarUrl isFree isPrivate hasSeenFreeMembershipGift buddiesEnabled buddiesWelcomed buddiesBuddyNotificationsEnabled buddiesReactionReceivedNotificationsEnabled buddiesAddedRecordNotificationsEnabled buddiesAddedCommentNotificationsEnabled buddiesCommentRepliesNotificationsEnabled chatNotificationsEnabled buddiesLastVisitedAt buddiesCanSeeMyNotes dailyHabits dailyHabitsOnboardingCompleted begForFeedbackStep2 begForFeedbackAnswer latestRecord { __typename id weight localDate } firstRecord { __typename id weight localDate } recordsCount followersCount followingCount currentStreak longestStreak bio journeyStartDate journeyStartWeight journeyStartHandhold historicalEntryDate lessonsLastUnlockedDayAt lessonsUnlockedDay lessonsCanUnlockNextDay todoAllDone todoLogWeightDone todoFirstLessonDone todoExploreCommunityDone remindToLinkAccount withingsLastSyncAt hasFinishedOnboarding discoverOrdering }  fragment PhaseFields on Phase { __typename id createdAt updatedAt slope duration offset }"
    }
}
