/*
 * Describes, as Apollo compiled selections, a logout mutation whose single root field logout
 * returns a non-null Boolean. Its argument is defined by MutationType's getLogoutRefreshToken
 * entry and takes its value from the variable refreshToken. There are no nested selections, since
 * a Boolean is a leaf.
 */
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

public final class LogoutMutation {

    public static final LogoutMutation INSTANCE = new LogoutMutation();

    public static final  List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("logout", new CompiledNotNullType(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getLogoutRefreshToken())).value(new CompiledVariable("refreshToken")).build())).build());

    private LogoutMutation() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
