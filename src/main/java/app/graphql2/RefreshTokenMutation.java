package app.graphql2;

import api.graphql.MutationType;
import api.graphql.Session;
import api.graphql.StringType;
import app.api.selections.AuthTokenSelections;
import compiled.Argument;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.InlineFragment.InlineFragmentBuilder;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Refresh your auth token
 *
 */
public final class RefreshTokenMutation {

    public static final RefreshTokenMutation INSTANCE = new RefreshTokenMutation();

    /**
     * Session fields come only through the auth-token fragment. Unlike most lists here, no id is
     * selected.
     */
    public static final List<Selection> sessionSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Session", CollectionsKt.listOf("Session"))).selections(AuthTokenSelections.INSTANCE.getAuthTokenFields()).build());

    /**
     * refreshToken returns a non-null Session, and the token is passed in the refreshToken
     * variable. sessionSelections must stay declared above.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("refreshToken", (FieldType.nonNull(Session.Companion.getType())))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getRefreshToken())).variable(new VariableRef("refreshToken")).build())).selections(sessionSelections).build());

    private RefreshTokenMutation() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
