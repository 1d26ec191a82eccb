/*
 * Builds the selection set for a notification entry: a shared header of id, timestamps and the
 * optional readAt and seenAt, followed by six type-conditioned fragments, one per notification
 * kind. Each fragment wraps a single object (buddy, recordReaction or recordComment) whose inner
 * list again puts __typename and id around a fragment borrowed from another selections class. The
 * lists are assembled bottom-up, and each one refers only to lists declared above it, because
 * static fields initialize in textual order. getNotificationFields returns the top-level list,
 * while the intermediate lists stay reachable as public fields.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.Buddy;
import api.graphql.DateType;
import api.graphql.RecordCommentType;
import api.graphql.RecordReaction;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

public final class FeedSelections {
    public static final FeedSelections INSTANCE = new FeedSelections();
    /**
     * Inner buddy shape for follow requests. The Buddy fragment takes its body from
     * BuddyTypeFields, and id sits outside it, so id is requested even when __typename is not
     * Buddy.
     */
    public static final List<CompiledSelection> buddyFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyTypeFields.INSTANCE.getBuddyTypeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * A wrapper with one non-null buddy field, used as the whole body of the
     * UserWantsToFollowYouNotification fragment.
     */
    public static final List<CompiledSelection> buddyWrapperFields = CollectionsKt.listOf(new CompiledField.Builder("buddy", new CompiledNotNullType(Buddy.Companion.getType())).selections(buddyFields).build());
    /**
     * Same frame as buddyFields, but with BuddyFollowTypeFields inside the fragment. It is reached
     * only through the iAmFollowing field below.
     */
    public static final List<CompiledSelection> buddyFollowingFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Sub-selection for a buddy's owner. iAmFollowing is passed without CompiledNotNullType, so a
     * null value there is allowed, and buddyFollowingFields applies only when an object is
     * present.
     */
    public static final List<CompiledSelection> followingStateFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType()).selections(buddyFollowingFields).build());
    /**
     * Like buddyFields, plus a non-null owner object read through followingStateFields. That adds
     * two more levels of nesting, and both of those lists must be declared above this one.
     */
    public static final List<CompiledSelection> buddyWithOwnerFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyTypeFields.INSTANCE.getBuddyTypeFields()).build(), new CompiledField.Builder("owner", new CompiledNotNullType(User2.Companion.getType())).selections(followingStateFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Body of the UserStartedToFollowYouNotification fragment.
     */
    public static final List<CompiledSelection> buddyWithOwnerWrapperFields = CollectionsKt.listOf(new CompiledField.Builder("buddy", new CompiledNotNullType(Buddy.Companion.getType())).selections(buddyWithOwnerFields).build());
    /**
     * Buddy frame whose fragment uses BuddyRequestTypeFields. Otherwise it has the same layout as
     * buddyFields.
     */
    public static final List<CompiledSelection> buddyRequestFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyRequestTypeFields.INSTANCE.getBuddyRequestTypeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Body of the UserAcceptedYourFollowRequestNotification fragment.
     */
    public static final List<CompiledSelection> buddyRequestWrapperFields = CollectionsKt.listOf(new CompiledField.Builder("buddy", new CompiledNotNullType(Buddy.Companion.getType())).selections(buddyRequestFields).build());
    /**
     * Record frame for reactions: the Record fragment takes RecordTypeFields.INSTANCE.getRoot(),
     * with __typename and id around it. This is a separate list from
     * RecordSelections.recordFields, and editing that class does not change it.
     */
    public static final List<CompiledSelection> recordFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordTypeFields.INSTANCE.getRoot()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * A reaction together with its record. The RecordReaction fragment reuses ReactionSelections'
     * reactionFields, which also pulls in the reacting user, and the non-null record field nests
     * this class's recordFields.
     */
    public static final List<CompiledSelection> recordReactionFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("RecordReaction", CollectionsKt.listOf("RecordReaction")).selections(ReactionSelections.INSTANCE.getReactionFields()).build(), new CompiledField.Builder("record", new CompiledNotNullType(RecordType.Companion.getRecordType())).selections(recordFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Body of the UserReactedToYourRecordNotification fragment.
     */
    public static final List<CompiledSelection> recordReactionWrapperFields = CollectionsKt.listOf(new CompiledField.Builder("recordReaction", new CompiledNotNullType(RecordReaction.Companion.getType())).selections(recordReactionFields).build());
    /**
     * Holds the same three entries as recordFields above and recordNestedFields below. Each is
     * built as its own list, so a change to one does not reach the others.
     */
    public static final List<CompiledSelection> recordCommentRecordFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordTypeFields.INSTANCE.getRoot()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * A comment together with its record. The RecordComment fragment reuses CommentSelections'
     * commentFields, so the comment's user in turn brings in UserQueryFields' list.
     */
    public static final List<CompiledSelection> recordCommentFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("RecordComment", CollectionsKt.listOf("RecordComment")).selections(CommentSelections.INSTANCE.getCommentFields()).build(), new CompiledField.Builder("record", new CompiledNotNullType(RecordType.Companion.getRecordType())).selections(recordCommentRecordFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Body of the UserCommentedOnYourRecordNotification fragment.
     */
    public static final List<CompiledSelection> recordCommentWrapperFields = CollectionsKt.listOf(new CompiledField.Builder("recordComment", new CompiledNotNullType(RecordCommentType.Companion.getRecordCommentType())).selections(recordCommentFields).build());
    /**
     * This chain, through recordCommentWrapperNestedFields, matches the chain above entry for
     * entry and feeds the UserCommentedOnRecordYouCommentedNotification fragment. Edit both chains
     * together if the two notifications are to keep reading the same fields.
     */
    public static final List<CompiledSelection> recordNestedFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordTypeFields.INSTANCE.getRoot()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Same layout as recordCommentFields, but it nests recordNestedFields for the record.
     */
    public static final List<CompiledSelection> recordCommentNestedFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("RecordComment", CollectionsKt.listOf("RecordComment")).selections(CommentSelections.INSTANCE.getCommentFields()).build(), new CompiledField.Builder("record", new CompiledNotNullType(RecordType.Companion.getRecordType())).selections(recordNestedFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Body of the UserCommentedOnRecordYouCommentedNotification fragment.
     */
    public static final List<CompiledSelection> recordCommentWrapperNestedFields = CollectionsKt.listOf(new CompiledField.Builder("recordComment", new CompiledNotNullType(RecordCommentType.Companion.getRecordCommentType())).selections(recordCommentNestedFields).build());
    /**
     * The shared header comes first, then the six fragments. Each fragment's type condition names
     * a single type. For a response whose __typename is UserReactedToYourRecordNotification, only
     * recordReactionWrapperFields is merged in and the other five fragments are skipped. readAt
     * and seenAt are passed bare, so either may be null, while id, createdAt and updatedAt may
     * not.
     */
    public static final List<CompiledSelection> notificationFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("readAt", DateType.Companion.getType()).build(), new CompiledField.Builder("seenAt", DateType.Companion.getType()).build(), new CompiledFragment.Builder("UserWantsToFollowYouNotification", CollectionsKt.listOf("UserWantsToFollowYouNotification")).selections(buddyWrapperFields).build(), new CompiledFragment.Builder("UserStartedToFollowYouNotification", CollectionsKt.listOf("UserStartedToFollowYouNotification")).selections(buddyWithOwnerWrapperFields).build(), new CompiledFragment.Builder("UserAcceptedYourFollowRequestNotification", CollectionsKt.listOf("UserAcceptedYourFollowRequestNotification")).selections(buddyRequestWrapperFields).build(), new CompiledFragment.Builder("UserReactedToYourRecordNotification", CollectionsKt.listOf("UserReactedToYourRecordNotification")).selections(recordReactionWrapperFields).build(), new CompiledFragment.Builder("UserCommentedOnYourRecordNotification", CollectionsKt.listOf("UserCommentedOnYourRecordNotification")).selections(recordCommentWrapperFields).build(), new CompiledFragment.Builder("UserCommentedOnRecordYouCommentedNotification", CollectionsKt.listOf("UserCommentedOnRecordYouCommentedNotification")).selections(recordCommentWrapperNestedFields).build());
    public static final int version = 8;

    /**
     * Returns the top-level list itself. Every nested list above is reached from it through the
     * fragments.
     */
    public final List<CompiledSelection> getNotificationFields() {
        return notificationFields;
    }
}
