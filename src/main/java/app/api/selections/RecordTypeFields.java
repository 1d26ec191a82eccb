/*
 * Builds the buddies-feed record selection tree from the inside out: the leaf lists for follow
 * state, author, reactions, comments and photos come first, and root nests them under its own
 * fields. getRoot hands root out through INSTANCE. Follow state reuses BuddyFollowTypeFields and
 * the author reuses UserQueryFields. Comments and photos take their fragment selections from
 * CommentSelections and ResourceSelections.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.Buddy;
import api.graphql.DateType;
import api.graphql.FloatType;
import api.graphql.IntScalar;
import api.graphql.LocalDateType;
import api.graphql.ReactionSummaryItemType;
import api.graphql.RecordCommentType;
import api.graphql.RecordPhoto;
import api.graphql.RecordReaction;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

/**
 * Selections of the BuddiesRecordFields fragment on Record: a record as the buddies feed shows it,
 * with its author and the viewer's follow state towards them, the viewer's reaction, the reaction
 * summary, the first two comments and the photos. Each list is declared above the list that nests
 * it.
 */
public final class RecordTypeFields {
    public static final RecordTypeFields INSTANCE = new RecordTypeFields();
    /**
     * A follow relation in one direction, as the Buddy fragment from BuddyFollowTypeFields gives
     * it (id, updatedAt and a nullable status), plus an id selected at this level.
     */
    public static final List<CompiledSelection> iAmFollowedFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Holds the same fields as iAmFollowedFields but is a separate list, nested under iAmFollowing
     * instead, so either can change without touching the other.
     */
    public static final List<CompiledSelection> iAmFollowingFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * The record's author is the User fragment plus a required timezone and a nullable
     * recordsCount. It also carries the two follow relations, both typed as nullable Buddy, so
     * either may be missing.
     */
    public static final List<CompiledSelection> userFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("timezone", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("recordsCount", IntScalar.Companion.getType()).build(), new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType()).selections(iAmFollowedFields).build(), new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType()).selections(iAmFollowingFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * The viewer's own reaction holds an id and a non-null reaction string.
     */
    public static final List<CompiledSelection> myReactionFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("reaction", new CompiledNotNullType(StringType.Companion.getType())).build());
    /**
     * Each summary item pairs a reaction string with a non-null count.
     */
    public static final List<CompiledSelection> reactionsSummaryFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("reaction", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("count", new CompiledNotNullType(IntScalar.Companion.getType())).build());
    /**
     * A comment holds the RecordComment fragment's selections from CommentSelections plus its id.
     */
    public static final List<CompiledSelection> commentFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("RecordComment", CollectionsKt.listOf("RecordComment")).selections(CommentSelections.INSTANCE.getCommentFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * A photo holds the RecordPhoto fragment's selections from ResourceSelections plus its id.
     */
    public static final List<CompiledSelection> photoFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("RecordPhoto", CollectionsKt.listOf("RecordPhoto")).selections(ResourceSelections.INSTANCE.getResourceFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * comments takes the literal first: 2, so at most two comments come with each record.
     */
    public static final List<CompiledSelection> root = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("localDate", new CompiledNotNullType(LocalDateType.Companion.getType())).build(), new CompiledField.Builder("weight", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("targetDiff", FloatType.Companion.getType()).build(), new CompiledField.Builder("caption", StringType.Companion.getType()).build(), new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(userFields).build(), new CompiledField.Builder("myReaction", RecordReaction.Companion.getType()).selections(myReactionFields).build(), new CompiledField.Builder("reactionsSummary", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ReactionSummaryItemType.Companion.getReactionSummaryItemType())))).selections(reactionsSummaryFields).build(), new CompiledField.Builder("comments", new CompiledListType(new CompiledNotNullType(RecordCommentType.Companion.getRecordCommentType()))).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(RecordType.Companion.getFirstArg()).value(2).build())).selections(commentFields).build(), new CompiledField.Builder("commentsCount", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("photos", new CompiledListType(new CompiledNotNullType(RecordPhoto.Companion.getType()))).selections(photoFields).build());
    public static final int version = 8;

    /**
     * Returns root, the same list on each call. In root, targetDiff, caption, myReaction, comments
     * and photos may be null, while weight, localDate, reactionsSummary and commentsCount are
     * required. Because of first: 2, a record with five comments still brings at most two in
     * comments, and commentsCount is read as its own field, apart from that list.
     */
    public final List<CompiledSelection> getRoot() {
        return root;
    }
}
