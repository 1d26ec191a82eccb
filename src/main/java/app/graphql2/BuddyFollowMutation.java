/*
 * Describes, as Apollo compiled selections, the response shape of a follow mutation whose root
 * field follow returns a non-null Buddy. The lists are built bottom-up by static initializers:
 * buddySelections feeds followedSelections, which feeds mutationSelections, which feeds
 * rootSelections. Java runs static initializers in textual order, so each list must stay declared
 * after the lists it nests, or it would capture null. Callers reach the tree through
 * INSTANCE.getRootSelections().
 */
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
import app.api.selections.BuddyRequestTypeFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class BuddyFollowMutation {

    public static final BuddyFollowMutation INSTANCE = new BuddyFollowMutation();

    /**
     * Selection set for the Buddy in iAmFollowing: __typename, the shared BuddyFollowTypeFields
     * applied through a fragment that matches only objects typed Buddy, and the non-null id.
     */
    public static final List<CompiledSelection> buddySelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Fields read from the followed user; followersCount and iAmFollowing may come back null,
     * since only __typename and id are wrapped in CompiledNotNullType.
     */
    public static final List<CompiledField> followedSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            (new CompiledField.Builder("followersCount", IntScalar.Companion.getType())).build(),
            (new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType())).selections(buddySelections).build());

    /**
     * Selections on the returned Buddy, which mixes fragment fields from BuddyRequestTypeFields
     * with the nested non-null buddy user.
     */
    public static final List<CompiledSelection> mutationSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyRequestTypeFields.INSTANCE.getBuddyRequestTypeFields()).build(),
            (new CompiledField.Builder("buddy", new CompiledNotNullType(User2.Companion.getType()))).selections(followedSelections).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * The argument's definition comes from MutationType's getMarkReadId entry, and its value stays
     * the variable id, bound when the operation is executed.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("follow", new CompiledNotNullType(Buddy.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getMarkReadId())).value(new CompiledVariable("id")).build())).selections(mutationSelections).build());

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    /**
     * A compile-time constant, so classes that read it get the value copied in when they compile
     * and must be rebuilt if it changes.
     */
    public static final int version = 8;

    private BuddyFollowMutation() {
    }
}
