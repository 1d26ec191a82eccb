package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.Buddy;
import api.graphql.IntScalar;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.BuddyTypeFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a removeFollower mutation that takes the variable id
 * and returns a non-null Buddy. That Buddy carries BuddyTypeFields through a fragment, its id, and
 * a non-null owner user whose followingCount and iAmFollowed relation are read back.
 * buddySelections, ownerSelections, followerSelections and rootSelections nest in that order, and
 * they must stay declared in that order because each static initializer reads the lists above it.
 */
public final class RemoveFollowerMutation {

    public static final RemoveFollowerMutation INSTANCE = new RemoveFollowerMutation();

    /**
     * Selections for the Buddy in the owner's iAmFollowed: the BuddyFollowTypeFields fragment,
     * which applies only to type Buddy, plus a non-null id.
     */
    public static final List<CompiledSelection> buddySelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * The owner's followingCount and iAmFollowed are nullable, unlike __typename and id.
     */
    public static final List<CompiledField> ownerSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            (new CompiledField.Builder("followingCount", IntScalar.Companion.getType())).build(),
            (new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections).build());

    public static final List<CompiledSelection> followerSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyTypeFields.INSTANCE.getBuddyTypeFields()).build(),
            (new CompiledField.Builder("owner", new CompiledNotNullType(User2.Companion.getType()))).selections(ownerSelections).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * The argument definition comes from MutationType's getVoteId entry, and its value is the
     * variable id bound at execution.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("removeFollower", new CompiledNotNullType(Buddy.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getVoteId())).value(new CompiledVariable("id")).build())).selections(followerSelections).build());

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private RemoveFollowerMutation() {
    }
}
