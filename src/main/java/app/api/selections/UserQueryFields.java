package app.api.selections;

import K4.t_2;

import api.graphql.BooleanType;
import api.graphql.DateType;
import api.graphql.FloatType;
import api.graphql.IntScalar;
import api.graphql.LocalDateType;
import api.graphql.RecordType;
import api.graphql.Sex;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.v_2;

/**
 * Field lists for the user query selection. Each name must match the schema's field name exactly,
 * "__typename" included, or that field cannot be matched in the response.
 */
public final class UserQueryFields {
    public static final UserQueryFields INSTANCE = new UserQueryFields();
    /**
     * Declared with an initializer above the static block so it is assigned first; userFields
     * nests this list under latestRecord and would pick up null if this moved below the block.
     */
    public static final List recordFields = v_2.q(new K4.r_2[]{new K4.r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new K4.r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new K4.r_2.a_2("weight", t_2.b(FloatType.Companion.getType())).b(), new K4.r_2.a_2("localDate", t_2.b(LocalDateType.Companion.getType())).b()});
    public static final List userFields;
    public static final int schemaVersion = 8;

    static {
        // The locals only prepare types; the order of fields in userFields comes from the array
        // below, not from the order of these lines.
        StringType.Companion companion = StringType.Companion;
        var nonNull = t_2.b(companion.getType());
        UuidType.Companion companion2 = UuidType.Companion;
        var nonNull2 = t_2.b(companion2.getType());
        DateType.Companion companion3 = DateType.Companion;
        var nonNull3 = t_2.b(companion3.getType());
        var nonNull4 = t_2.b(companion3.getType());
        var nonNull5 = t_2.b(companion.getType());
        var nonNull6 = t_2.b(companion.getType());
        var type = companion.getType();
        var nonNull7 = t_2.b(IntScalar.Companion.getType());
        var nonNull8 = t_2.b(Sex.Companion.getType());
        FloatType.Companion companion4 = FloatType.Companion;
        var nonNull9 = t_2.b(companion4.getType());
        var type2 = companion.getType();
        BooleanType.Companion companion5 = BooleanType.Companion;
        // Several fields take the type directly instead of through t_2.b; keep each one as the
        // schema declares it.
        userFields = v_2.q(new K4.r_2[]{new K4.r_2.a_2("__typename", nonNull).b(), new K4.r_2.a_2("id", nonNull2).b(), new K4.r_2.a_2("createdAt", nonNull3).b(), new K4.r_2.a_2("updatedAt", nonNull4).b(), new K4.r_2.a_2("username", nonNull5).b(), new K4.r_2.a_2("displayName", nonNull6).b(), new K4.r_2.a_2("avatarUrl", type).b(), new K4.r_2.a_2("age", nonNull7).b(), new K4.r_2.a_2("sex", nonNull8).b(), new K4.r_2.a_2("height", nonNull9).b(), new K4.r_2.a_2("bio", type2).b(), new K4.r_2.a_2("isCreator", t_2.b(companion5.getType())).b(), new K4.r_2.a_2("isPrivate", t_2.b(companion5.getType())).b(), new K4.r_2.a_2("startWeight", companion4.getType()).b(), new K4.r_2.a_2("targetWeight", companion4.getType()).b(), new K4.r_2.a_2("latestRecord", RecordType.Companion.getRecordType()).d(recordFields).b(), new K4.r_2.a_2("planStartDate", companion.getType()).b(), new K4.r_2.a_2("planEndDate", companion.getType()).b(), new K4.r_2.a_2("buddiesEnabled", t_2.b(companion5.getType())).b(), new K4.r_2.a_2("journeyStartDate", LocalDateType.Companion.getType()).b(), new K4.r_2.a_2("journeyStartWeight", companion4.getType()).b()});
    }

    /**
     * Returns the shared static list itself, so every caller sees the same instance.
     */
    public final List getUserFields() {
        return userFields;
    }
}
