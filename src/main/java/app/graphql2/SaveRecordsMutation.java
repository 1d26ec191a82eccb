/*
 * Declares the compiled selection tree of the saveRecords mutation, which passes the records and
 * updateJourneyStart variables and reads back a non-null list of non-null Record objects. Each
 * record carries two Record fragments and its id. It also carries the current Me object, but only
 * when the includeMe variable is true. meFields is built before recordsFields because the
 * conditional me field nests it.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledCondition;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;
import kotlin.collections.CollectionsKt;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordSelections;
import app.api.selections.RecordTypeFields;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the saveRecords mutation.
public final class SaveRecordsMutation {
    public static final SaveRecordsMutation INSTANCE = new SaveRecordsMutation();
    public static final List<CompiledSelection> meFields;
    public static final List<CompiledSelection> recordsFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Me selections used under the conditional me field: __typename, the shared user fields in
        // a Me fragment, and id.
        meFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Both Record fragments have the same type condition, so a Record result gets the union of
        // the RecordSelections fields and the RecordTypeFields root fields.
        // CompiledCondition("includeMe", false) is not inverted, which makes me behave as
        // @include(if: $includeMe): when that variable is false the field is skipped. me itself is
        // nullable.
        recordsFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record"))).selections(RecordSelections.INSTANCE.getRecordFields()).build(), (new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record"))).selections(RecordTypeFields.INSTANCE.getRoot()).build(), (new CompiledField.Builder("me", MeType.Companion.getType())).condition(CollectionsKt.listOf(new CompiledCondition("includeMe", false))).selections(meFields).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Nesting CompiledNotNullType over CompiledListType over CompiledNotNullType gives
        // [Record!]!, so neither the list nor any element may be null.
        selections = CollectionsKt.listOf((new CompiledField.Builder("saveRecords", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(RecordType.Companion.getRecordType())))))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(MutationType.Companion.getRecords())).value(new CompiledVariable("records")).build(), (new CompiledArgument.Builder(MutationType.Companion.getUpdateJourneyStart())).value(new CompiledVariable("updateJourneyStart")).build()}))
                .selections(recordsFields).build());
        version = 8;
    }
}
