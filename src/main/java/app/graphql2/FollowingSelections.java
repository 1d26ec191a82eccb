/*
 * Describes the selections of the following query: a non-null users connection with page info and
 * edges. Each edge wraps a user with the User fragment and the nullable Buddy objects iAmFollowing
 * and iAmFollowed. The static block builds each list on one line, innermost first, because every
 * outer field nests a list assigned on an earlier line. getFollowingField returns the root list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.Buddy;
import api.graphql.BooleanType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UsersConnection;
import api.graphql.UsersEdge;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.UserQueryFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the following query.
 */
public final class FollowingSelections {

    /**
     * Singleton access point; all lists are static.
     */
    public static final FollowingSelections INSTANCE = new FollowingSelections();

    /**
     * Page info: __typename, hasPreviousPage, hasNextPage, startCursor and endCursor, each
     * non-null.
     */
    public static final List<CompiledSelection> pageInfoSelections;

    /**
     * Nested by iAmFollowing: __typename, the Buddy fragment with fields from
     * BuddyFollowTypeFields, and id.
     */
    public static final List<CompiledSelection> buddySelections;

    /**
     * Same contents as buddySelections; this list is the one nested by iAmFollowed.
     */
    public static final List<CompiledSelection> buddySelections2;

    /**
     * Both buddy fields lack a not-null wrapper, so a user may come back without either relation.
     */
    public static final List<CompiledSelection> userSelections;

    public static final List<CompiledSelection> nodeSelections;

    public static final List<CompiledSelection> edgesSelections;

    /**
     * Root list with the single following field, whose five argument values come from operation
     * variables.
     */
    public static final List<CompiledSelection> followingField;

    public static final int $stable;

    static {
        // Page info comes first because edgesSelections, five lines down, nests it.
        pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build()});
        buddySelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        buddySelections2 = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // Needs both buddy lists from the two lines above. Java rejects reading a blank final
        // before its assignment, so this line cannot move above them.
        userSelections = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType())).selections(buddySelections).build(), (new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections2).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        nodeSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("node", new CompiledNotNullType(User2.Companion.getType()))).selections(userSelections).build()});
        // edges is a non-null list of non-null UsersEdge entries, and the node under each is a
        // non-null User.
        edgesSelections = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(), (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(UsersEdge.Companion.getType()))))).selections(nodeSelections).build()});
        // This has the same field shape as followers but binds to the *Arg7 definitions and
        // getUserIdArg3. Each CompiledVariable name must match a variable the operation declares.
        followingField = CollectionsKt.listOf((new CompiledField.Builder("following", new CompiledNotNullType(UsersConnection.Companion.getType()))).arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg7())).value(new CompiledVariable("after")).build(), (new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg7())).value(new CompiledVariable("before")).build(), (new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg7())).value(new CompiledVariable("first")).build(), (new CompiledArgument.Builder(QueryArguments.Companion.getLastArg7())).value(new CompiledVariable("last")).build(), (new CompiledArgument.Builder(QueryArguments.Companion.getUserIdArg3())).value(new CompiledVariable("userId")).build()})).selections(edgesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the static root list itself.
     */
    public final List<CompiledSelection> getFollowingField() {
        return followingField;
    }

}
