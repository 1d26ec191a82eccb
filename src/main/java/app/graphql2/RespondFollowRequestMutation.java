/*
 * Describes, as a tree of compiled selections, what the respondFollowRequest mutation sends and
 * reads back: the field takes accept and id from operation variables and returns a non-null Buddy.
 * The static block builds the tree from the innermost level outward, because each outer field
 * passes the list built just before it to selections(). Only the finished root list is returned by
 * getSelections(). Every object level requests __typename, which the type conditions of the inline
 * Buddy fragments are matched against.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.Buddy;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.BuddyRequestTypeFields;

import java.util.List;

// Compiled selection set of the respondFollowRequest mutation.
public final class RespondFollowRequestMutation {
    /**
     * Shared instance for callers that reach getSelections() through an object; it holds no state
     * of its own, since every field it returns is static.
     */
    public static final RespondFollowRequestMutation INSTANCE = new RespondFollowRequestMutation();
    public static final List<CompiledSelection> buddyFields;
    public static final List<CompiledSelection> followFields;
    public static final List<CompiledSelection> ownerFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    /**
     * Returns the static root list, the same list object on every call; the nested lists are
     * reachable through it and also as public fields.
     */
    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Selections on the nullable iAmFollowed Buddy: __typename, the shared follow-type fields
        // applied only when the type is Buddy, and the non-null id.
        buddyFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Selections on the owner user; iAmFollowed is not wrapped in CompiledNotNullType, so a
        // null there is accepted, while id and __typename must be present.
        followFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build(), (new CompiledField.Builder("iAmFollowed", Buddy.Companion.getType())).selections(buddyFields).build()});
        // Top level of the returned Buddy, which combines the request-type fragment with the owner
        // subtree built just above, so one response carries both.
        ownerFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyRequestTypeFields.INSTANCE.getBuddyRequestTypeFields()).build(), (new CompiledField.Builder("owner", new CompiledNotNullType(User2.Companion.getType()))).selections(followFields).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Argument names come from MutationType while the values are CompiledVariable references,
        // so the actual accept and id values are read from the operation's variables at execution
        // time rather than fixed here.
        selections = CollectionsKt.listOf((new CompiledField.Builder("respondFollowRequest", new CompiledNotNullType(Buddy.Companion.getType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(MutationType.Companion.getAccept())).value(new CompiledVariable("accept")).build(), (new CompiledArgument.Builder(MutationType.Companion.getRemoveId())).value(new CompiledVariable("id")).build()})).selections(ownerFields).build());
        version = 8;
    }
}
