package app.graphql2;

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
import graphql.Argument;
import graphql.Field2;
import graphql.FieldType;
import graphql.InlineFragment;
import graphql.Selection;
import graphql.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the following query.
 */
public final class FollowingSelections {

    public static final FollowingSelections INSTANCE = new FollowingSelections();

    public static final List pageInfoSelections;

    public static final List buddySelections;

    public static final List buddySelections2;

    public static final List userSelections;

    public static final List nodeSelections;

    public static final List edgesSelections;

    public static final List followingField;

    public static final int $stable;

    static {
        // Lists follow the same dependency order as in FollowersSelections. Each must be set
        // before a later line embeds it, or null is passed in.
        pageInfoSelections = CollectionsKt.listOf(new Field2[]{(new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(), (new Field2.FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(), (new Field2.FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(), (new Field2.FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(), (new Field2.FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build()});
        // This is the selection set for iAmFollowing. buddySelections2 on the next line has
        // identical contents but is a separate list, used for iAmFollowed.
        buddySelections = CollectionsKt.listOf(new Selection[]{(new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowFields()).build(), (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build()});
        buddySelections2 = CollectionsKt.listOf(new Selection[]{(new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowFields()).build(), (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build()});
        // Both relation fields are nullable Buddy values, and id sits outside the User fragment.
        userSelections = CollectionsKt.listOf(new Selection[]{(new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(), (new Field2.FieldBuilder("iAmFollowing", Buddy.Companion.getType())).selections(buddySelections).build(), (new Field2.FieldBuilder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections2).build(), (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build()});
        nodeSelections = CollectionsKt.listOf(new Field2[]{(new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(), (new Field2.FieldBuilder("node", FieldType.nonNull(User2.Companion.getType()))).selections(userSelections).build()});
        // edges is a non-null list of non-null UsersEdge items, so an empty result is an empty
        // list.
        edgesSelections = CollectionsKt.listOf(new Field2[]{(new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(), (new Field2.FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(), (new Field2.FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(UsersEdge.Companion.getType()))))).selections(nodeSelections).build()});
        // This has the same field shape as followers but binds to the *Arg7 definitions and
        // getUserIdArg3. Each VariableRef name must match a variable the operation declares.
        followingField = CollectionsKt.listOf((new Field2.FieldBuilder("following", FieldType.nonNull(UsersConnection.Companion.getType()))).arguments(CollectionsKt.listOf(new Argument[]{(new Argument.ArgumentBuilder(QueryArguments.Companion.getAfterArg7())).value(new VariableRef("after")).build(), (new Argument.ArgumentBuilder(QueryArguments.Companion.getBeforeArg7())).value(new VariableRef("before")).build(), (new Argument.ArgumentBuilder(QueryArguments.Companion.getFirstArg7())).value(new VariableRef("first")).build(), (new Argument.ArgumentBuilder(QueryArguments.Companion.getLastArg7())).value(new VariableRef("last")).build(), (new Argument.ArgumentBuilder(QueryArguments.Companion.getUserIdArg3())).value(new VariableRef("userId")).build()})).selections(edgesSelections).build());
        $stable = 8;
    }

    public final List getFollowingField() {
        return followingField;
    }

}
