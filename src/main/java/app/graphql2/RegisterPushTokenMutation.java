package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import api.graphql.MutationType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Register the client's device for push notifications.
 *
 */
public final class RegisterPushTokenMutation {
    public static final RegisterPushTokenMutation INSTANCE = new RegisterPushTokenMutation();

    /**
     * The root field returns a non-null Boolean and has no nested selections; its single argument
     * is defined by MutationType's getToken entry and bound to the variable token.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("registerPushToken", new CompiledNotNullType(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getToken())).value(new CompiledVariable("token")).build())).build());

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    /**
     * A compile-time constant, so classes reading it keep the value they were compiled with until
     * rebuilt.
     */
    public static final int version = 8;

    private RegisterPushTokenMutation() {
    }
}
