package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.QueryArguments;
import compiled.Argument;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class UsernameAvailableQuery {

    public static final UsernameAvailableQuery INSTANCE = new UsernameAvailableQuery();

    /**
     * A leaf Boolean field with no sub-selections, so no __typename is requested. The result is
     * non-null, and username is the only variable.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("isUsernameAvailable", FieldType.nonNull(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((QueryArguments.Companion).getFilterArg2())).variable(new VariableRef("username")).build())).build());


    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;

    private UsernameAvailableQuery() {
    }
}
