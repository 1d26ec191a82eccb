package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.MutationType;
import compiled.Argument;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Register the client's device for push notifications.
 *
 */
public final class RegisterPushTokenMutation {
    public static final RegisterPushTokenMutation INSTANCE = new RegisterPushTokenMutation();

    /**
     * A non-null Boolean leaf with no sub-selections; the device token is bound to the token
     * variable.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("registerPushToken", FieldType.nonNull(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getToken())).variable(new VariableRef("token")).build())).build());

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private RegisterPushTokenMutation() {
    }
}
