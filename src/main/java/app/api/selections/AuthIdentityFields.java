/*
 * Builds, once when the class is initialized, the ordered list of Apollo compiled field selections
 * for an auth identity object. It covers the type name, id, two timestamps, provider and provider
 * user id, all wrapped as non-null, plus a nullable error code. The same list is exposed through
 * the static field and through the singleton's getter.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.IntScalar;
import api.graphql.ProviderType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

public final class AuthIdentityFields {
    public static final AuthIdentityFields INSTANCE = new AuthIdentityFields();
    /**
     * Assigned exactly once in the static block below; the order of the listed fields is the order
     * of the selection.
     */
    public static final List<CompiledSelection> fields;
    public static final int schemaVersion = 8;

    static {
        StringType.Companion companion = StringType.Companion;
        var nonNull = new CompiledNotNullType(companion.getType());
        UuidType.Companion companion2 = UuidType.Companion;
        var nonNull2 = new CompiledNotNullType(companion2.getType());
        // One DateType companion serves both timestamps, but each gets its own CompiledNotNullType
        // wrapper.
        DateType.Companion companion3 = DateType.Companion;
        // errorCode is the only field given its type without CompiledNotNullType.
        fields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", nonNull).build(), new CompiledField.Builder("id", nonNull2).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(companion3.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(companion3.getType())).build(), new CompiledField.Builder("provider", new CompiledNotNullType(ProviderType.Companion.getType())).build(), new CompiledField.Builder("providerUserId", new CompiledNotNullType(companion.getType())).build(), new CompiledField.Builder("errorCode", IntScalar.Companion.getType()).build()});
    }

    /**
     * Returns the shared static list itself, so every caller sees the same instance.
     */
    public final List<CompiledSelection> getFields() {
        return fields;
    }
}
