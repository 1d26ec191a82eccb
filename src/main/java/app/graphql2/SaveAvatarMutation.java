/*
 * Declares the compiled selection tree of the saveAvatar mutation: one non-null Me field called
 * with the avatar variable, under which __typename, the shared user fields inside a Me fragment,
 * and id are read. meFields is built first because the root field's selections() takes it.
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

// Compiled selection set of the saveAvatar mutation.
public final class SaveAvatarMutation {
    public static final SaveAvatarMutation INSTANCE = new SaveAvatarMutation();
    public static final List<CompiledSelection> meFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        // The Me fragment's type condition is checked against the __typename requested just before
        // it, so the shared user fields apply only to a Me object.
        meFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // Only one argument; its value is the avatar variable, supplied with each execution rather
        // than stored in this tree.
        selections = CollectionsKt.listOf((new CompiledField.Builder("saveAvatar", new CompiledNotNullType(MeType.Companion.getType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getAvatar()).value(new CompiledVariable("avatar")).build())).selections(meFields).build());
        version = 8;
    }
}
