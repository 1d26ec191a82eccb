/*
 * Describes the selections of the followers query: a non-null users connection with page info and
 * edges. Each edge wraps a user matched by the User fragment, which carries two nullable Buddy
 * objects, iAmFollowing and iAmFollowed, each matched by the Buddy fragment from
 * BuddyFollowTypeFields. The static block assigns page info and both buddy lists before the user
 * list that nests them, then node, edges and the root field. The root takes five variables, and
 * getFollowersField returns it.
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
 * Selection set of the followers query.
 */
public final class FollowersSelections {

    /**
     * Singleton access point; every list is static, so the instance carries no data.
     */
    public static final FollowersSelections INSTANCE = new FollowersSelections();

    /**
     * Five non-null fields: __typename, both has-page flags and both cursors. There is no count
     * here, unlike ChatsSelections.
     */
    public static final List<CompiledSelection> pageInfoSelections;

    /**
     * Selections under iAmFollowing: __typename, the Buddy fragment whose only possible type is
     * Buddy, and id.
     */
    public static final List<CompiledSelection> buddySelections;

    /**
     * Holds the same selections as buddySelections, as a separate list that iAmFollowed nests.
     */
    public static final List<CompiledSelection> buddySelections2;

    public static final List<CompiledSelection> userSelections;

    public static final List<CompiledSelection> nodeSelections;

    public static final List<CompiledSelection> edgesSelections;

    /**
     * Root list holding the single followers field; its argument values are read from the
     * operation's variables when it runs.
     */
    public static final List<CompiledSelection> followersField;

    public static final int $stable;

    static {
        pageInfoSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            }
        );

        buddySelections = CollectionsKt.listOf(
            new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")))
                    .selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            }
        );

        buddySelections2 = CollectionsKt.listOf(
            new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())))
                    .build(),
                (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")))
                    .selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields())
                    .build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())))
                    .build(),
            }
        );

        // iAmFollowing and iAmFollowed have no CompiledNotNullType wrapper, so either may be null
        // on a user. Both buddy lists must be assigned above this one, because Java rejects
        // reading a blank final before its assignment.
        userSelections = CollectionsKt.listOf(
            new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledFragment.Builder("User", CollectionsKt.listOf("User")))
                    .selections(UserQueryFields.INSTANCE.getUserFields()).build(),
                (new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType())).selections(buddySelections).build(),
                (new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections2).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())))
                .build(),
            }
        );

        // node is non-null and is described by userSelections.
        nodeSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(User2.Companion.getType()))).selections(userSelections).build(),
            }
        );

        // edges is a non-null list of non-null UsersEdge entries, with pageInfo beside it.
        edgesSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
                (new CompiledField.Builder(
                        "edges",
                        new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(UsersEdge.Companion.getType())))
                    ))
                    .selections(nodeSelections)
                    .build()
            }
        );

        // Arguments use the *Arg6 definitions and getUserIdArg2. Each CompiledVariable string must
        // match a variable declared in the operation.
        followersField = CollectionsKt.listOf(
            (new CompiledField.Builder(
                "followers",
                new CompiledNotNullType(UsersConnection.Companion.getType())
            ))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                (new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg6()))
                .value(new CompiledVariable("after")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg6()))
                .value(new CompiledVariable("before")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg6()))
                .value(new CompiledVariable("first")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getLastArg6()))
                .value(new CompiledVariable("last")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getUserIdArg2()))
                .value(new CompiledVariable("userId")).build(),
            }))
            .selections(edgesSelections)
            .build()
        );
        $stable = 8;
    }

    /**
     * Returns the static root list itself, so all callers share one instance.
     */
    public final List<CompiledSelection> getFollowersField() {
        return followersField;
    }
}
