/*
 * Declares the compiled selection tree of the saveSettings mutation: the settings variable is
 * passed as the single argument, and the non-null Me result is read back as __typename, the shared
 * user fields inside a Me fragment, and id. The nested list is built before the root field that
 * uses it.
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

// Compiled selection set of the saveSettings mutation.
public final class SaveSettingsMutation {
    public static final SaveSettingsMutation INSTANCE = new SaveSettingsMutation();
    public static final List<CompiledSelection> meFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        // These are the same three selections as the other Me-returning mutations here, which
        // keeps the result shape identical across them.
        meFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // The settings value is only a variable reference; its structure is set by the argument's
        // type in MutationType, not by this tree.
        selections = CollectionsKt.listOf((new CompiledField.Builder("saveSettings", new CompiledNotNullType(MeType.Companion.getType())))
                .arguments(CollectionsKt.listOf((new CompiledArgument.Builder(MutationType.Companion.getSettings())).value(new CompiledVariable("settings")).build())
        ).selections(meFields).build());
        version = 8;
    }
}
