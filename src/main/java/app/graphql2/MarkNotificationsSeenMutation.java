/*
 * Describes, as Apollo compiled selections, a mutation with one root field,
 * markNotificationsAsSeen, returning a non-null Int. It takes no arguments and no nested
 * selections, so the whole tree is this one field.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.IntScalar;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MarkNotificationsSeenMutation {

    public static final MarkNotificationsSeenMutation INSTANCE = new MarkNotificationsSeenMutation();

    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("markNotificationsAsSeen", new CompiledNotNullType(IntScalar.Companion.getType()))).build());

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private MarkNotificationsSeenMutation() {
    }
}
