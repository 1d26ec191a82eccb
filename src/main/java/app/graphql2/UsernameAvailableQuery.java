package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import api.graphql.QueryArguments;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a query whose single root field isUsernameAvailable
 * returns a non-null Boolean. Its one argument is defined by QueryArguments' getUsernameArg2 entry
 * and bound to the variable username; a Boolean leaf needs no nested selections.
 */
public final class UsernameAvailableQuery {

    public static final UsernameAvailableQuery INSTANCE = new UsernameAvailableQuery();

    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("isUsernameAvailable", new CompiledNotNullType(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((QueryArguments.Companion).getUsernameArg2())).value(new CompiledVariable("username")).build())).build());

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private UsernameAvailableQuery() {
    }
}
