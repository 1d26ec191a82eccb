package app.graphql2;

import api.graphql.IntScalar;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.Selection;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MarkNotificationsSeenMutation {

    public static final MarkNotificationsSeenMutation INSTANCE = new MarkNotificationsSeenMutation();

    /**
     * No arguments and no sub-selections; the result is a non-null Int.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("markNotificationsAsSeen", FieldType.nonNull(IntScalar.Companion.getType()))).build());


    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private MarkNotificationsSeenMutation() {
    }
}
