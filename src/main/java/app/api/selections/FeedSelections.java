package app.api.selections;

import K4.r_2;
import K4.s_2;
import K4.t_2;
import K4.x_2;

import api.graphql.Buddy;
import api.graphql.DateType;
import api.graphql.RecordCommentType;
import api.graphql.RecordReaction;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.collections.v_2;

/**
 * Selections for notifications and the buddy, record, reaction and comment objects they point to.
 * Static initializers run top to bottom, and every list refers only to lists declared above it.
 * Moving a list above one it uses is an illegal forward reference and will not compile.
 */
public final class FeedSelections {
    public static final FeedSelections INSTANCE = new FeedSelections();
    /**
     * The "Buddy" entry pulls in BuddyTypeFields' list. Reading it here initializes
     * BuddyTypeFields before this class finishes initializing.
     */
    public static final List<x_2> buddyFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Buddy", u_2.e("Buddy")).b(BuddyTypeFields.INSTANCE.getBuddyTypeFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> buddyWrapperFields = u_2.e(new r_2.a_2("buddy", t_2.b(Buddy.Companion.getType())).d(buddyFields).b());
    public static final List<x_2> buddyFollowingFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Buddy", u_2.e("Buddy")).b(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    /**
     * The owner's selection. iAmFollowing takes the Buddy type bare, unlike the buddy fields in
     * the wrapper lists, and brings in BuddyFollowTypeFields through buddyFollowingFields.
     */
    public static final List<x_2> followingStateFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("iAmFollowing", Buddy.Companion.getType()).d(buddyFollowingFields).b());
    public static final List<x_2> buddyWithOwnerFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Buddy", u_2.e("Buddy")).b(BuddyTypeFields.INSTANCE.getBuddyTypeFields()).a(), new r_2.a_2("owner", t_2.b(User2.Companion.getType())).d(followingStateFields).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> buddyWithOwnerWrapperFields = u_2.e(new r_2.a_2("buddy", t_2.b(Buddy.Companion.getType())).d(buddyWithOwnerFields).b());
    public static final List<x_2> buddyRequestFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Buddy", u_2.e("Buddy")).b(BuddyRequestTypeFields.INSTANCE.getBuddyRequestTypeFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> buddyRequestWrapperFields = u_2.e(new r_2.a_2("buddy", t_2.b(Buddy.Companion.getType())).d(buddyRequestFields).b());
    /**
     * recordFields, recordCommentRecordFields and recordNestedFields have identical contents but
     * are distinct lists. Each feeds a different parent, so an edit to one reaches only that
     * parent.
     */
    public static final List<x_2> recordFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Record", u_2.e("Record")).b(RecordTypeFields.INSTANCE.getRecordTypeFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> recordReactionFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("RecordReaction", u_2.e("RecordReaction")).b(ReactionSelections.INSTANCE.getReactionFields()).a(), new r_2.a_2("record", t_2.b(RecordType.Companion.getType())).d(recordFields).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> recordReactionWrapperFields = u_2.e(new r_2.a_2("recordReaction", t_2.b(RecordReaction.Companion.getType())).d(recordReactionFields).b());
    public static final List<x_2> recordCommentRecordFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Record", u_2.e("Record")).b(RecordTypeFields.INSTANCE.getRecordTypeFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> recordCommentFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("RecordComment", u_2.e("RecordComment")).b(CommentSelections.INSTANCE.getCommentFields()).a(), new r_2.a_2("record", t_2.b(RecordType.Companion.getType())).d(recordCommentRecordFields).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> recordCommentWrapperFields = u_2.e(new r_2.a_2("recordComment", t_2.b(RecordCommentType.Companion.getType())).d(recordCommentFields).b());
    public static final List<x_2> recordNestedFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Record", u_2.e("Record")).b(RecordTypeFields.INSTANCE.getRecordTypeFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    /**
     * Same shape as recordCommentFields, but in this class it feeds only the notification for
     * comments on a record you commented on. This lets the two comment notifications change
     * independently.
     */
    public static final List<x_2> recordCommentNestedFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("RecordComment", u_2.e("RecordComment")).b(CommentSelections.INSTANCE.getCommentFields()).a(), new r_2.a_2("record", t_2.b(RecordType.Companion.getType())).d(recordNestedFields).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    public static final List<x_2> recordCommentWrapperNestedFields = u_2.e(new r_2.a_2("recordComment", t_2.b(RecordCommentType.Companion.getType())).d(recordCommentNestedFields).b());
    /**
     * Common fields come first, then one entry per notification type. Each entry spells the type
     * name twice, as its own name and as the single element passed with it; keep both identical
     * when renaming. Each entry pulls in the wrapper list for that notification's payload.
     */
    public static final List<x_2> notificationFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("readAt", DateType.Companion.getType()).b(), new r_2.a_2("seenAt", DateType.Companion.getType()).b(), new s_2.a_2("UserWantsToFollowYouNotification", u_2.e("UserWantsToFollowYouNotification")).b(buddyWrapperFields).a(), new s_2.a_2("UserStartedToFollowYouNotification", u_2.e("UserStartedToFollowYouNotification")).b(buddyWithOwnerWrapperFields).a(), new s_2.a_2("UserAcceptedYourFollowRequestNotification", u_2.e("UserAcceptedYourFollowRequestNotification")).b(buddyRequestWrapperFields).a(), new s_2.a_2("UserReactedToYourRecordNotification", u_2.e("UserReactedToYourRecordNotification")).b(recordReactionWrapperFields).a(), new s_2.a_2("UserCommentedOnYourRecordNotification", u_2.e("UserCommentedOnYourRecordNotification")).b(recordCommentWrapperFields).a(), new s_2.a_2("UserCommentedOnRecordYouCommentedNotification", u_2.e("UserCommentedOnRecordYouCommentedNotification")).b(recordCommentWrapperNestedFields).a());
    public static final int version = 8;

    /**
     * Returns the shared static list, not a copy.
     */
    public final List<x_2> getNotificationFields() {
        return notificationFields;
    }
}
