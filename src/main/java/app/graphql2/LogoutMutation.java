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

public final class LogoutMutation {

    public static final LogoutMutation INSTANCE = new LogoutMutation();

    /**
     * Returns a non-null Boolean with no sub-selections. The refresh token is bound to the
     * refreshToken variable.
     */
    public static final  List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("logout", FieldType.nonNull(BooleanType.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getLogoutRefreshToken())).variable(new VariableRef("refreshToken")).build())).build());

    private LogoutMutation() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
