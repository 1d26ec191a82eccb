package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.Buddy;
import api.graphql.IntScalar;
import api.graphql.PhaseType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.SlopeSelections;
import app.api.selections.UserQueryFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a user profile query: the root field user takes the
 * variables id and username and returns a nullable user. On that user a User fragment brings in
 * UserQueryFields, next to the counts, a list of phases and the two follow relations iAmFollowed
 * and iAmFollowing. Each nested list is declared before userSelections and rootSelections, because
 * static initializers run in textual order and a later-declared list would be null when nested.
 */
public final class UserQuery {

    public static final UserQuery INSTANCE = new UserQuery();

    /**
     * Applied to each phase: SlopeSelections fields through a fragment that matches only type
     * Phase, then the non-null id.
     */
    public static final List<CompiledSelection> phaseSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Phase", CollectionsKt.listOf("Phase"))).selections(SlopeSelections.INSTANCE.getSlopeFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Used for iAmFollowed; same content as followerSelections, but kept as its own list.
     */
    public static final List<CompiledSelection> buddySelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Used for iAmFollowing, through the same BuddyFollowTypeFields fragment on Buddy as
     * buddySelections.
     */
    public static final List<CompiledSelection> followerSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * The three counts and both follow relations are nullable; phases is a nullable list whose
     * entries, when present, are non-null.
     */
    public static final List<CompiledSelection> userSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(),
            (new CompiledField.Builder("recordsCount", IntScalar.Companion.getType())).build(),
            (new CompiledField.Builder("followingCount", IntScalar.Companion.getType())).build(),
            (new CompiledField.Builder("followersCount", IntScalar.Companion.getType())).build(),
            (new CompiledField.Builder("phases", new CompiledListType(new CompiledNotNullType(PhaseType.Companion.getType())))).selections(phaseSelections).build(),
            (new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections).build(),
            (new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType())).selections(followerSelections).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Both arguments are sent with their variables bound, each defined by a QueryArguments entry
     * (getIdArg2 and getUsernameArg); the result type is not wrapped in CompiledNotNullType, so
     * the user may come back null.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("user", User2.Companion.getType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((QueryArguments.Companion).getIdArg2())).value(new CompiledVariable("id")).build(),
                    (new CompiledArgument.Builder((QueryArguments.Companion).getUsernameArg())).value(new CompiledVariable("username")).build())).selections(userSelections).build());

    private UserQuery() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
