package app.graphql2;

import api.graphql.RecordType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordSelections;
import app.api.selections.RecordTypeFields;
import compiled.Argument;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.InlineFragment.InlineFragmentBuilder;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Static lists initialize top to bottom, so recordSelections must stay above rootSelections.
 */
public final class RecordQuery {
    public static final RecordQuery INSTANCE = new RecordQuery();

    /**
     * Two inline fragments on Record merge the fields of RecordSelections and RecordTypeFields
     * into one node, and id is added separately.
     */
    public static final List<Selection> recordSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Record", CollectionsKt.listOf("Record"))).selections(RecordSelections.INSTANCE.getRecordFields()).build(),
            (new InlineFragmentBuilder("Record", CollectionsKt.listOf("Record"))).selections(RecordTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * Unlike the connection queries, the root record field is nullable, and its only argument is
     * the date variable.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("record", RecordType.Companion.getRecordType())).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(QueryArguments.Companion.getDateArg())).variable(new VariableRef("date")).build())).selections(recordSelections).build());


    private RecordQuery() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
