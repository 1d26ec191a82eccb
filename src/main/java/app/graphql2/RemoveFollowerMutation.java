package app.graphql2;

import api.graphql.Buddy;
import api.graphql.IntScalar;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.BuddyTypeFields;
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
 * Selection tree for the removeFollower mutation. Static lists initialize in textual order, so
 * each must stay below the lists it references, or it captures null.
 */
public final class RemoveFollowerMutation {

    public static final RemoveFollowerMutation INSTANCE = new RemoveFollowerMutation();

    /**
     * Buddy fields from BuddyFollowTypeFields plus id, used for the owner's iAmFollowed.
     */
    public static final List<Selection> buddySelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * Owner fields: id, a nullable followingCount and the iAmFollowed relation.
     */
    public static final List<Field2> ownerSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            (new FieldBuilder("followingCount", IntScalar.Companion.getType())).build(),
            (new FieldBuilder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections).build());

    /**
     * The resulting Buddy holds the BuddyTypeFields fragment, its non-null owner and the id.
     */
    public static final List<Selection> followerSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("owner", FieldType.nonNull(User2.Companion.getType()))).selections(ownerSelections).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * removeFollower is non-null and takes a single variable, id.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("removeFollower", FieldType.nonNull(Buddy.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getVoteId())).variable(new VariableRef("id")).build())).selections(followerSelections).build());


    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private RemoveFollowerMutation() {
    }
}
