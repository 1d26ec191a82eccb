package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.RecordType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordSelections;
import app.api.selections.RecordTypeFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a record query: the root field record takes the
 * variable date and returns a nullable Record. On that record two fragments, both conditioned on
 * the type Record, merge the fields from RecordSelections and RecordTypeFields, and id is read
 * directly. recordSelections must be declared before rootSelections so the nested list is not null
 * when the root is built.
 */
public final class RecordQuery {
    public static final RecordQuery INSTANCE = new RecordQuery();

    public static final List<CompiledSelection> recordSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record"))).selections(RecordSelections.INSTANCE.getRecordFields()).build(),
            (new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record"))).selections(RecordTypeFields.INSTANCE.getRoot()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * The result type is not wrapped in CompiledNotNullType, so the response may hold null for
     * record when nothing matches the date.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("record", RecordType.Companion.getRecordType())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(QueryArguments.Companion.getDateArg())).value(new CompiledVariable("date")).build())).selections(recordSelections).build());

    private RecordQuery() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
