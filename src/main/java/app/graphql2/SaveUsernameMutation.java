/*
 * Declares the compiled selection tree of the saveUsername mutation, which reads back the non-null
 * Me result. The mutation sends displayName, isPrivate and username as three separate arguments,
 * each bound to a variable of the same name. The Me selections are built first and then attached
 * under the root saveUsername field.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the saveUsername mutation.
public final class SaveUsernameMutation {
    public static final SaveUsernameMutation INSTANCE = new SaveUsernameMutation();
    public static final List<CompiledSelection> meFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        // __typename is requested next to the Me fragment so that the fragment's type condition
        // can be checked against it; id is requested outside the fragment as well.
        meFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // The arguments are listed as displayName, isPrivate and username, and each value is
        // resolved from the operation variables at execution time.
        selections = CollectionsKt.listOf((new CompiledField.Builder("saveUsername", new CompiledNotNullType(MeType.Companion.getType())))
                .arguments(CollectionsKt.listOf(
                        new CompiledArgument[]{(new CompiledArgument.Builder(MutationType.Companion.getDisplayName())).value(new CompiledVariable("displayName")).build(), (
                                new CompiledArgument.Builder(MutationType.Companion.isPrivate())).value(new CompiledVariable("isPrivate")).build(), (
                                new CompiledArgument.Builder(MutationType.Companion.getUsername())).value(new CompiledVariable("username")).build()}
                        )
                ).selections(meFields).build());
        version = 8;
    }
}
