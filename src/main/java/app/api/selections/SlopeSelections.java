/*
 * Lists the fields read for a slope entry: __typename, id, two timestamps and three float values
 * named slope, duration and offset. The list is flat and built once at class initialization, and
 * getSlopeFields returns that same list through the shared INSTANCE.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.FloatType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

public final class SlopeSelections {
    public static final SlopeSelections INSTANCE = new SlopeSelections();
    /**
     * Every field here is wrapped in CompiledNotNullType. slope, duration and offset are float
     * fields selected alongside the id and both timestamps.
     */
    public static final List<CompiledSelection> slopeFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("slope", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("offset", new CompiledNotNullType(FloatType.Companion.getType())).build());
    public static final int version = 8;

    /**
     * No other selections class here refers to this list, so edits to it affect only code that
     * reads slopeFields or calls this getter.
     */
    public final List<CompiledSelection> getSlopeFields() {
        return slopeFields;
    }
}
