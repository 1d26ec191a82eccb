package app.api.selections;

import K4.t_2;

import api.graphql.DateType;
import api.graphql.IntScalar;
import api.graphql.ProviderType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.v_2;

/**
 * Field list for an auth identity selection; names must match the schema exactly.
 */
public final class AuthIdentityFields {
    public static final AuthIdentityFields INSTANCE = new AuthIdentityFields();
    public static final List fields;
    public static final int schemaVersion = 8;

    static {
        StringType.Companion companion = StringType.Companion;
        var nonNull = t_2.b(companion.getType());
        UuidType.Companion companion2 = UuidType.Companion;
        var nonNull2 = t_2.b(companion2.getType());
        DateType.Companion companion3 = DateType.Companion;
        // errorCode is the only field given its type without t_2.b.
        fields = v_2.q(new K4.r_2[]{new K4.r_2.a_2("__typename", nonNull).b(), new K4.r_2.a_2("id", nonNull2).b(), new K4.r_2.a_2("createdAt", t_2.b(companion3.getType())).b(), new K4.r_2.a_2("updatedAt", t_2.b(companion3.getType())).b(), new K4.r_2.a_2("provider", t_2.b(ProviderType.Companion.getType())).b(), new K4.r_2.a_2("providerUserId", t_2.b(companion.getType())).b(), new K4.r_2.a_2("errorCode", IntScalar.Companion.getType()).b()});
    }

    public final List getFields() {
        return fields;
    }
}
