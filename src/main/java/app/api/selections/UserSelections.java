package app.api.selections;

import K4.r_2;
import K4.t_2;
import K4.x_2;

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

import kotlin.collections.v_2;

/**
 * Field selections for the user object, built once when the class initializes and shared through
 * static lists. INSTANCE exposes the user list through getUserFields.
 */
public final class UserSelections {
    public static final UserSelections INSTANCE = new UserSelections();
    /**
     * weightFields and weightFieldsCopy hold the same four fields in the same order, but they are
     * separate list objects. latestRecord selects through weightFields and firstRecord through
     * weightFieldsCopy, so editing one list changes only that record's selection.
     */
    public static final List<x_2> weightFields;
    public static final List<x_2> weightFieldsCopy;
    public static final List<x_2> userFields;
    public static final int version = 8;

    static {
        // These assignments must stay above the userFields line, because latestRecord and
        // firstRecord read both lists. A blank static final read by simple name before it is
        // assigned does not compile.
        List<x_2> selections = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("weight", t_2.b(FloatType.Companion.getType())).b(), new r_2.a_2("localDate", t_2.b(LocalDateType.Companion.getType())).b());
        weightFields = selections;
        weightFieldsCopy = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("weight", t_2.b(FloatType.Companion.getType())).b(), new r_2.a_2("localDate", t_2.b(LocalDateType.Companion.getType())).b());
        // __typename and id come first, then one entry per field name with its type. Some types
        // are wrapped by t_2.b and some are passed bare, and dailyHabits nests t_2.b around t_2.a
        // around t_2.b. That wrapping is part of each field's declared type, so copy it exactly
        // when adding or moving a field. Only latestRecord and firstRecord carry a nested list
        // through d(...); every other entry is a leaf.
        userFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("email", StringType.Companion.getType()).b(), new r_2.a_2("username", StringType.Companion.getType()).b(), new r_2.a_2("displayName", StringType.Companion.getType()).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("startWeight", FloatType.Companion.getType()).b(), new r_2.a_2("planStartDate", StringType.Companion.getType()).b(), new r_2.a_2("planEndDate", StringType.Companion.getType()).b(), new r_2.a_2("startAt", DateType.Companion.getType()).b(), new r_2.a_2("targetWeight", FloatType.Companion.getType()).b(), new r_2.a_2("unitHeight", StringType.Companion.getType()).b(), new r_2.a_2("unitWeight", StringType.Companion.getType()).b(), new r_2.a_2("timezone", StringType.Companion.getType()).b(), new r_2.a_2("sex", Sex.type.getType()).b(), new r_2.a_2("goal", Goal.type.getType()).b(), new r_2.a_2("bodyFatPercentage", FloatType.Companion.getType()).b(), new r_2.a_2("age", IntScalar.Companion.getType()).b(), new r_2.a_2("height", FloatType.Companion.getType()).b(), new r_2.a_2("theoryProgress", IntScalar.Companion.getType()).b(), new r_2.a_2("gainTheoryProgress", IntScalar.Companion.getType()).b(), new r_2.a_2("theoryFeedback", TheoryFeedback.type.getType()).b(), new r_2.a_2("homeTutorialStep", IntScalar.Companion.getType()).b(), new r_2.a_2("tutorialDots", t_2.b(IntScalar.Companion.getType())).b(), new r_2.a_2("appleHealthReadEnabled", BooleanType.Companion.getType()).b(), new r_2.a_2("appleHealthWriteEnabled", BooleanType.Companion.getType()).b(), new r_2.a_2("healthConnectReadEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("healthConnectWriteEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("remindersEnabled", BooleanType.Companion.getType()).b(), new r_2.a_2("remindersTime", DateType.Companion.getType()).b(), new r_2.a_2("avatarUrl", StringType.Companion.getType()).b(), new r_2.a_2("isFree", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("isPrivate", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("hasSeenFreeMembershipGift", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesWelcomed", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesBuddyNotificationsEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesReactionReceivedNotificationsEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesAddedRecordNotificationsEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesAddedCommentNotificationsEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesCommentRepliesNotificationsEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("chatNotificationsEnabled", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("buddiesLastVisitedAt", DateType.Companion.getType()).b(), new r_2.a_2("buddiesCanSeeMyNotes", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("dailyHabits", t_2.b(t_2.a(t_2.b(StringType.Companion.getType())))).b(), new r_2.a_2("dailyHabitsOnboardingCompleted", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("begForFeedbackStep2", t_2.b(IntScalar.Companion.getType())).b(), new r_2.a_2("begForFeedbackAnswer", StringType.Companion.getType()).b(), new r_2.a_2("latestRecord", RecordType.Companion.getType()).d(weightFields).b(), new r_2.a_2("firstRecord", RecordType.Companion.getType()).d(weightFieldsCopy).b(), new r_2.a_2("recordsCount", IntScalar.Companion.getType()).b(), new r_2.a_2("followersCount", IntScalar.Companion.getType()).b(), new r_2.a_2("followingCount", IntScalar.Companion.getType()).b(), new r_2.a_2("currentStreak", t_2.b(IntScalar.Companion.getType())).b(), new r_2.a_2("longestStreak", t_2.b(IntScalar.Companion.getType())).b(), new r_2.a_2("bio", StringType.Companion.getType()).b(), new r_2.a_2("journeyStartDate", LocalDateType.Companion.getType()).b(), new r_2.a_2("journeyStartWeight", FloatType.Companion.getType()).b(), new r_2.a_2("journeyStartHandhold", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("historicalEntryDate", LocalDateType.Companion.getType()).b(), new r_2.a_2("lessonsLastUnlockedDayAt", DateType.Companion.getType()).b(), new r_2.a_2("lessonsUnlockedDay", t_2.b(IntScalar.Companion.getType())).b(), new r_2.a_2("lessonsCanUnlockNextDay", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("todoAllDone", DateType.Companion.getType()).b(), new r_2.a_2("todoLogWeightDone", DateType.Companion.getType()).b(), new r_2.a_2("todoFirstLessonDone", DateType.Companion.getType()).b(), new r_2.a_2("todoExploreCommunityDone", DateType.Companion.getType()).b(), new r_2.a_2("remindToLinkAccount", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("withingsLastSyncAt", DateType.Companion.getType()).b(), new r_2.a_2("hasFinishedOnboarding", t_2.b(BooleanType.Companion.getType())).b(), new r_2.a_2("discoverOrdering", t_2.b(DiscoverOrdering.type.getType())).b());
    }

    /**
     * Returns the shared static list itself on every call, and no copy is made here.
     */
    public final List<x_2> getUserFields() {
        return userFields;
    }
}
