/*
 * Builds, once when the class is initialized, the compiled Apollo selections for a user query. A
 * nested record selection (type name, id, weight, local date) is attached under the latestRecord
 * field of the larger user selection. Scalar type objects are fetched from their companions and
 * wrapped in CompiledNotNullType only for non-null fields. Nullable fields such as avatarUrl, bio,
 * the weight targets and the plan dates use the bare type.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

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

public final class UserQueryFields {
    public static final UserQueryFields INSTANCE = new UserQueryFields();
    /**
     * This field initializer runs before the static block because Java runs static initializers in
     * textual order, so recordFields is already set when the block nests it under latestRecord;
     * moving this declaration below the block would leave a null there.
     */
    public static final List<CompiledSelection> recordFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("weight", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("localDate", new CompiledNotNullType(LocalDateType.Companion.getType())).build()});
    public static final List<CompiledSelection> userFields;
    public static final int schemaVersion = 8;

    static {
        // The locals below are built in the same order as the fields that use them, so nonNull
        // through nonNull9 map onto the list positions from __typename to height.
        StringType.Companion companion = StringType.Companion;
        var nonNull = new CompiledNotNullType(companion.getType());
        UuidType.Companion companion2 = UuidType.Companion;
        var nonNull2 = new CompiledNotNullType(companion2.getType());
        DateType.Companion companion3 = DateType.Companion;
        var nonNull3 = new CompiledNotNullType(companion3.getType());
        var nonNull4 = new CompiledNotNullType(companion3.getType());
        var nonNull5 = new CompiledNotNullType(companion.getType());
        var nonNull6 = new CompiledNotNullType(companion.getType());
        // A bare String type, used for the nullable avatarUrl; type2 plays the same role for bio.
        var type = companion.getType();
        var nonNull7 = new CompiledNotNullType(IntScalar.Companion.getType());
        var nonNull8 = new CompiledNotNullType(Sex.Companion.getType());
        // One FloatType companion backs the non-null height and the nullable startWeight,
        // targetWeight and journeyStartWeight, so each use must choose whether to wrap it.
        FloatType.Companion companion4 = FloatType.Companion;
        var nonNull9 = new CompiledNotNullType(companion4.getType());
        var type2 = companion.getType();
        // Every Boolean field here (isCreator, isPrivate, buddiesEnabled) is wrapped as non-null
        // at its point of use.
        BooleanType.Companion companion5 = BooleanType.Companion;
        // Several fields take the type directly instead of through CompiledNotNullType; keep each
        // one as the schema declares it.
        userFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", nonNull).build(), new CompiledField.Builder("id", nonNull2).build(), new CompiledField.Builder("createdAt", nonNull3).build(), new CompiledField.Builder("updatedAt", nonNull4).build(), new CompiledField.Builder("username", nonNull5).build(), new CompiledField.Builder("displayName", nonNull6).build(), new CompiledField.Builder("avatarUrl", type).build(), new CompiledField.Builder("age", nonNull7).build(), new CompiledField.Builder("sex", nonNull8).build(), new CompiledField.Builder("height", nonNull9).build(), new CompiledField.Builder("bio", type2).build(), new CompiledField.Builder("isCreator", new CompiledNotNullType(companion5.getType())).build(), new CompiledField.Builder("isPrivate", new CompiledNotNullType(companion5.getType())).build(), new CompiledField.Builder("startWeight", companion4.getType()).build(), new CompiledField.Builder("targetWeight", companion4.getType()).build(), new CompiledField.Builder("latestRecord", RecordType.Companion.getRecordType()).selections(recordFields).build(), new CompiledField.Builder("planStartDate", companion.getType()).build(), new CompiledField.Builder("planEndDate", companion.getType()).build(), new CompiledField.Builder("buddiesEnabled", new CompiledNotNullType(companion5.getType())).build(), new CompiledField.Builder("journeyStartDate", LocalDateType.Companion.getType()).build(), new CompiledField.Builder("journeyStartWeight", companion4.getType()).build()});
    }

    /**
     * Returns the shared static list itself rather than a fresh copy.
     */
    public final List<CompiledSelection> getUserFields() {
        return userFields;
    }
}
