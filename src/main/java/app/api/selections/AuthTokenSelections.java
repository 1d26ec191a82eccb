package app.api.selections;

import K4.r_2;
import K4.t_2;
import K4.x_2;

import api.graphql.IntScalar;
import api.graphql.StringType;

import java.util.List;

import kotlin.collections.v_2;

public final class AuthTokenSelections {
    public static final AuthTokenSelections INSTANCE = new AuthTokenSelections();
    /**
     * All four fields are wrapped by t_2.b. accessTokenExpiresIn uses the integer scalar while
     * both tokens use strings.
     */
    public static final List<x_2> authTokenFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("accessToken", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("accessTokenExpiresIn", t_2.b(IntScalar.Companion.getType())).b(), new r_2.a_2("refreshToken", t_2.b(StringType.Companion.getType())).b());
    public static final int version = 8;

    public final List<x_2> getAuthTokenFields() {
        return authTokenFields;
    }
}
