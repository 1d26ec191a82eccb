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
 * Selection set of the followers query.
 */
public final class FollowersSelections {

    public static final FollowersSelections INSTANCE = new FollowersSelections();

    public static final List pageInfoSelections;

    public static final List buddySelections;

    public static final List buddySelections2;

    public static final List userSelections;

    public static final List nodeSelections;

    public static final List edgesSelections;

    public static final List followersField;

    public static final int $stable;

    static {
        // Statics are assigned top to bottom, and each list must exist before a later one embeds
        // it. The chain runs from both buddy lists to userSelections, then nodeSelections, and so
        // on up to followersField.
        pageInfoSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
            }
        );

        // This is the selection set for iAmFollowing. Its entries match buddySelections2 one for
        // one, but it is a separate list.
        buddySelections = CollectionsKt.listOf(
            new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy")))
                    .selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowFields()).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            }
        );

        // This is the selection set for iAmFollowed. Editing this list does not change
        // buddySelections, so the two can drift apart.
        buddySelections2 = CollectionsKt.listOf(
            new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType())))
                    .build(),
                (new InlineFragment.InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy")))
                    .selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowFields())
                    .build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType())))
                    .build(),
            }
        );

        // iAmFollowing and iAmFollowed are plain Buddy, not nonNull, so either may be null for a
        // given user. id is selected outside the User fragment.
        userSelections = CollectionsKt.listOf(
            new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("User", CollectionsKt.listOf("User")))
                    .selections(UserQueryFields.INSTANCE.getUserFields()).build(),
                (new Field2.FieldBuilder("iAmFollowing", Buddy.Companion.getType())).selections(buddySelections).build(),
                (new Field2.FieldBuilder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections2).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType())))
                .build(),
            }
        );

        nodeSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("node", FieldType.nonNull(User2.Companion.getType()))).selections(userSelections).build(),
            }
        );

        // edges is a non-null list of non-null UsersEdge items, so a page with no followers comes
        // back as an empty list, not null.
        edgesSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
                (new Field2.FieldBuilder(
                        "edges",
                        FieldType.nonNull(FieldType.list(FieldType.nonNull(UsersEdge.Companion.getType())))
                    ))
                    .selections(nodeSelections)
                    .build()
            }
        );

        // Arguments use the *Arg6 definitions and getUserIdArg2. Each VariableRef string must
        // match a variable declared in the operation.
        followersField = CollectionsKt.listOf(
            (new Field2.FieldBuilder(
                "followers",
                FieldType.nonNull(UsersConnection.Companion.getType())
            ))
            .arguments(CollectionsKt.listOf(new Argument[]{
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getAfterArg6()))
                .value(new VariableRef("after")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getBeforeArg6()))
                .value(new VariableRef("before")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getFirstArg6()))
                .value(new VariableRef("first")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getLastArg6()))
                .value(new VariableRef("last")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getUserIdArg2()))
                .value(new VariableRef("userId")).build(),
            }))
            .selections(edgesSelections)
            .build()
        );
        $stable = 8;
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getFollowersField() {
        return followersField;
    }
}
