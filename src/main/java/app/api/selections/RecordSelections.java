/*
 * Defines the fields read for one record: identity, timestamps, deletedAt, the date both as a
 * timestamp and as a local date, the weight, healthKitId, healthConnectId, targetDiff and caption.
 * It is a flat list with no nested objects or fragments. It is built once at class initialization
 * and handed out through getRecordFields on the shared INSTANCE.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.FloatType;
import api.graphql.LocalDateType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

public final class RecordSelections {
    public static final RecordSelections INSTANCE = new RecordSelections();
    /**
     * deletedAt, healthKitId, healthConnectId, targetDiff and caption are the only fields passed
     * without CompiledNotNullType. healthKitId uses the UUID type while healthConnectId uses a
     * string, so keep each type as it stands when editing.
     */
    public static final List<CompiledSelection> recordFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("deletedAt", DateType.Companion.getType()).build(), new CompiledField.Builder("date", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("localDate", new CompiledNotNullType(LocalDateType.Companion.getType())).build(), new CompiledField.Builder("weight", new CompiledNotNullType(FloatType.Companion.getType())).build(), new CompiledField.Builder("healthKitId", UuidType.Companion.getType()).build(), new CompiledField.Builder("healthConnectId", StringType.Companion.getType()).build(), new CompiledField.Builder("targetDiff", FloatType.Companion.getType()).build(), new CompiledField.Builder("caption", StringType.Companion.getType()).build());
    public static final int version = 8;

    /**
     * This list is separate from FeedSelections.recordFields, which selects RecordTypeFields
     * through a Record fragment, and from UserSelections' weight lists, which take only four of
     * these fields. A change here reaches neither of them.
     */
    public final List<CompiledSelection> getRecordFields() {
        return recordFields;
    }
}
