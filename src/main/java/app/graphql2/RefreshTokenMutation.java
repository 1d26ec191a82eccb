package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.MutationType;
import api.graphql.Session;
import api.graphql.StringType;
import app.api.selections.AuthTokenSelections;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Refresh your auth token
 *
 */
public final class RefreshTokenMutation {

    public static final RefreshTokenMutation INSTANCE = new RefreshTokenMutation();

    /**
     * Selections on the returned Session: __typename plus the AuthTokenSelections fields applied
     * through a fragment that matches only type Session; no id is requested here.
     */
    public static final List<CompiledSelection> sessionSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Session", CollectionsKt.listOf("Session"))).selections(AuthTokenSelections.INSTANCE.getAuthTokenFields()).build());

    /**
     * The refreshToken argument is defined by MutationType's getRefreshToken entry and takes its
     * value from the variable of the same name; the result is a non-null Session.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("refreshToken", (new CompiledNotNullType(Session.Companion.getType())))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getRefreshToken())).value(new CompiledVariable("refreshToken")).build())).selections(sessionSelections).build());

    private RefreshTokenMutation() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    /**
     * A compile-time constant, copied into any class that reads it when that class compiles.
     */
    public static final int version = 8;
}
