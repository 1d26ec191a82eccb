/*
 * Declares the compiled selection tree of the users query, which filters by the chat and textInput
 * variables. It reads a non-null connection whose edges list holds non-null edges, each with a
 * non-null User node. For each user it requests the shared user fields plus two nullable Buddy
 * relations, iAmFollowing and iAmFollowed, both read with the same follow-type fields. The static
 * block builds the tree bottom-up: the two buddy lists, the user level, the edge level, the
 * connection level and finally the root field.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;
import kotlin.collections.CollectionsKt;

import api.graphql.Buddy;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UsersConnection;
import api.graphql.UsersEdge;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.UserQueryFields;

import java.util.List;

// Compiled selection set of the users query.
public final class UsersQuery {
    public static final UsersQuery INSTANCE = new UsersQuery();
    public static final List<CompiledSelection> buddyFields;
    public static final List<CompiledSelection> buddyRefFields;
    public static final List<CompiledSelection> userFields;
    public static final List<CompiledSelection> nodeEdgeFields;
    public static final List<CompiledSelection> connectionFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Selections for iAmFollowing: __typename, the follow-type fields inside a Buddy fragment,
        // and id.
        buddyFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // This list has the same content as buddyFields but is a separate list, used for
        // iAmFollowed, so editing one does not change the other.
        buddyRefFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Both relations are typed Buddy without CompiledNotNullType, so either can be null for a
        // given user, while the user's id and __typename cannot.
        userFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType())).selections(buddyFields).build(), (new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType())).selections(buddyRefFields).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Each edge exposes only __typename and the non-null node.
        nodeEdgeFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("node", new CompiledNotNullType(User2.Companion.getType()))).selections(userFields).build()});
        // edges is [UsersEdge!]!: the list and every element are non-null, so a search with no
        // matches must come back as an empty list rather than null.
        connectionFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(UsersEdge.Companion.getType()))))).selections(nodeEdgeFields).build()});
        // The chat argument reads the chat variable, but the search argument reads textInput, so
        // variable names here do not follow argument names.
        selections = CollectionsKt.listOf((new CompiledField.Builder("users", new CompiledNotNullType(UsersConnection.Companion.getType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(QueryArguments.Companion.getChatArg())).value(new CompiledVariable("chat")).build(), (new CompiledArgument.Builder(QueryArguments.Companion.getSearchArg())).value(new CompiledVariable("textInput")).build()})).selections(connectionFields).build());
        version = 8;
    }
}
