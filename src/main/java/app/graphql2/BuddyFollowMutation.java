package app.graphql2;

import api.graphql.Buddy;
import api.graphql.IntScalar;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.BuddyRequestTypeFields;
import compiled.Argument;
import compiled.Field2;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.InlineFragment.InlineFragmentBuilder;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection tree for the follow mutation. Static lists initialize in textual order, so
 * buddySelections, followedSelections and mutationSelections must stay above rootSelections.
 */
public final class BuddyFollowMutation {

    public static final BuddyFollowMutation INSTANCE = new BuddyFollowMutation();

    /**
     * Buddy fields from BuddyFollowTypeFields plus the id, used for the followed user's
     * iAmFollowing.
     */
    public static final List<Selection> buddySelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * Requests the followed user's id, its nullable followersCount and its iAmFollowing relation.
     */
    public static final List<Field2> followedSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            (new FieldBuilder("followersCount", IntScalar.Companion.getType())).build(),
            (new FieldBuilder("iAmFollowing", Buddy.Companion.getType())).selections(buddySelections).build());

    /**
     * The resulting Buddy holds the BuddyRequestTypeFields fragment, the non-null buddy user and
     * the id.
     */
    public static final List<Selection> mutationSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyRequestTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("buddy", FieldType.nonNull(User2.Companion.getType()))).selections(followedSelections).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * follow is non-null and takes a single variable, id.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("follow", FieldType.nonNull(Buddy.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getMarkReadId())).variable(new VariableRef("id")).build())).selections(mutationSelections).build());


    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private BuddyFollowMutation() {
    }
}
