/*
 * Holds the selection set for an auth-token object: __typename, the access token, its expiry as an
 * integer, and the refresh token. The list is built once when the class initializes, and
 * getAuthTokenFields hands back that same list through the shared INSTANCE.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.IntScalar;
import api.graphql.StringType;

import java.util.List;

public final class AuthTokenSelections {
    public static final AuthTokenSelections INSTANCE = new AuthTokenSelections();
    /**
     * All four fields are wrapped in CompiledNotNullType. accessTokenExpiresIn uses the integer
     * scalar while both tokens use strings.
     */
    public static final List<CompiledSelection> authTokenFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("accessToken", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("accessTokenExpiresIn", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("refreshToken", new CompiledNotNullType(StringType.Companion.getType())).build());
    public static final int version = 8;

    /**
     * Returns the static list itself, so every caller gets the same list object on each call.
     */
    public final List<CompiledSelection> getAuthTokenFields() {
        return authTokenFields;
    }
}
