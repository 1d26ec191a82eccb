/*
 * Builds the selection set for a user: a long flat list of scalar and enum fields plus two nested
 * record objects, latestRecord and firstRecord. All three lists are assigned in one static block,
 * in an order that fills the two weight lists before userFields, which refers to them. Each nested
 * record selects only __typename, id, weight and localDate. getUserFields on the shared INSTANCE
 * returns the finished list.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;
import kotlin.collections.CollectionsKt;

import api.graphql.BooleanType;
import api.graphql.DateType;
import api.graphql.DiscoverOrdering;
import api.graphql.FloatType;
import api.graphql.Goal;
import api.graphql.IntScalar;
import api.graphql.LocalDateType;
import api.graphql.RecordType;
import api.graphql.Sex;
import api.graphql.StringType;
import api.graphql.TheoryFeedback;
import api.graphql.UuidType;

import java.util.List;

public final class UserSelections {
    /**
     * INSTANCE is created before the static block runs, but its getter reads the static
     * userFields. A caller in another class that touches INSTANCE first triggers the whole class
     * initialization, so it sees the filled list.
     */
    public static final UserSelections INSTANCE = new UserSelections();
    /**
     * Sub-selection for latestRecord. It is a blank final that stays unset until the static block
     * assigns it.
     */
    public static final List<CompiledSelection> weightFields;
    /**
     * Sub-selection for firstRecord. It holds the same four entries as weightFields but is a
     * separately built list, so editing one leaves the other record's fields unchanged.
     */
    public static final List<CompiledSelection> weightFieldsCopy;
    /**
     * Top-level user selection, assigned last in the static block. In it, dailyHabits is a
     * non-null list of non-null strings, so an empty list is valid but a null list or a null
     * element is not. latestRecord and firstRecord are passed bare, so either may be null, and
     * their sub-selections apply only when an object is present.
     */
    public static final List<CompiledSelection> userFields;
    public static final int version = 8;

    static {
        // Built into a local and then stored in weightFields. All four entries are non-null, so
        // any record returned for latestRecord must carry an id, a weight and a localDate.
        List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("weight", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("localDate", new CompiledNotNullType(LocalDateType.Companion.getType())).build());
        weightFields = selections;
        // A second list with the same four entries, built separately and used by firstRecord. It
        // has to be assigned before userFields, which reads it.
        weightFieldsCopy = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("weight", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("localDate", new CompiledNotNullType(LocalDateType.Companion.getType())).build());
        // __typename and id come first, then one entry per field name with its type. Some types are
        // wrapped in CompiledNotNullType and some are passed bare, and dailyHabits nests
        // CompiledNotNullType around CompiledListType around CompiledNotNullType. That wrapping is
        // part of each field's declared type, so copy it exactly when adding or moving a field.
        // Only latestRecord and firstRecord carry a nested list through selections(...); every
        // other entry is a leaf.
        userFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("email", StringType.Companion.getType()).build(), new CompiledField.Builder("username", StringType.Companion.getType()).build(), new CompiledField.Builder("displayName", StringType.Companion.getType()).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startWeight", FloatType.Companion.getType()).build(), new CompiledField.Builder("planStartDate", StringType.Companion.getType()).build(), new CompiledField.Builder("planEndDate", StringType.Companion.getType()).build(), new CompiledField.Builder("startAt", DateType.Companion.getType()).build(), new CompiledField.Builder("targetWeight", FloatType.Companion.getType()).build(), new CompiledField.Builder("unitHeight", StringType.Companion.getType()).build(), new CompiledField.Builder("unitWeight", StringType.Companion.getType()).build(), new CompiledField.Builder("timezone", StringType.Companion.getType()).build(), new CompiledField.Builder("sex", Sex.Companion.getType()).build(), new CompiledField.Builder("goal", Goal.Companion.getType()).build(), new CompiledField.Builder("bodyFatPercentage", FloatType.Companion.getType()).build(), new CompiledField.Builder("age", IntScalar.Companion.getType()).build(), new CompiledField.Builder("height", FloatType.Companion.getType()).build(), new CompiledField.Builder("theoryProgress", IntScalar.Companion.getType()).build(), new CompiledField.Builder("gainTheoryProgress", IntScalar.Companion.getType()).build(), new CompiledField.Builder("theoryFeedback", TheoryFeedback.Companion.getType()).build(), new CompiledField.Builder("homeTutorialStep", IntScalar.Companion.getType()).build(), new CompiledField.Builder("tutorialDots", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("appleHealthReadEnabled", BooleanType.Companion.getType()).build(), new CompiledField.Builder("appleHealthWriteEnabled", BooleanType.Companion.getType()).build(), new CompiledField.Builder("healthConnectReadEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("healthConnectWriteEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("remindersEnabled", BooleanType.Companion.getType()).build(), new CompiledField.Builder("remindersTime", DateType.Companion.getType()).build(), new CompiledField.Builder("avatarUrl", StringType.Companion.getType()).build(), new CompiledField.Builder("isFree", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("isPrivate", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasSeenFreeMembershipGift", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesWelcomed", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesBuddyNotificationsEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesReactionReceivedNotificationsEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesAddedRecordNotificationsEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesAddedCommentNotificationsEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesCommentRepliesNotificationsEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("chatNotificationsEnabled", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("buddiesLastVisitedAt", DateType.Companion.getType()).build(), new CompiledField.Builder("buddiesCanSeeMyNotes", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("dailyHabits", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(StringType.Companion.getType())))).build(), new CompiledField.Builder("dailyHabitsOnboardingCompleted", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("begForFeedbackStep2", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("begForFeedbackAnswer", StringType.Companion.getType()).build(), new CompiledField.Builder("latestRecord", RecordType.Companion.getRecordType()).selections(weightFields).build(), new CompiledField.Builder("firstRecord", RecordType.Companion.getRecordType()).selections(weightFieldsCopy).build(), new CompiledField.Builder("recordsCount", IntScalar.Companion.getType()).build(), new CompiledField.Builder("followersCount", IntScalar.Companion.getType()).build(), new CompiledField.Builder("followingCount", IntScalar.Companion.getType()).build(), new CompiledField.Builder("currentStreak", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("longestStreak", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("bio", StringType.Companion.getType()).build(), new CompiledField.Builder("journeyStartDate", LocalDateType.Companion.getType()).build(), new CompiledField.Builder("journeyStartWeight", FloatType.Companion.getType()).build(), new CompiledField.Builder("journeyStartHandhold", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("historicalEntryDate", LocalDateType.Companion.getType()).build(), new CompiledField.Builder("lessonsLastUnlockedDayAt", DateType.Companion.getType()).build(), new CompiledField.Builder("lessonsUnlockedDay", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("lessonsCanUnlockNextDay", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("todoAllDone", DateType.Companion.getType()).build(), new CompiledField.Builder("todoLogWeightDone", DateType.Companion.getType()).build(), new CompiledField.Builder("todoFirstLessonDone", DateType.Companion.getType()).build(), new CompiledField.Builder("todoExploreCommunityDone", DateType.Companion.getType()).build(), new CompiledField.Builder("remindToLinkAccount", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("withingsLastSyncAt", DateType.Companion.getType()).build(), new CompiledField.Builder("hasFinishedOnboarding", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("discoverOrdering", new CompiledNotNullType(DiscoverOrdering.Companion.getType())).build());
    }

    /**
     * Returns userFields itself. CommentSelections and ReactionSelections take their user fields
     * from UserQueryFields, not from this list, so changes here do not reach comment or reaction
     * users.
     */
    public final List<CompiledSelection> getUserFields() {
        return userFields;
    }
}
