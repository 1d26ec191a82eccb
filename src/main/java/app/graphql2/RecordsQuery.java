package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.RecordType;
import api.graphql.RecordsConnection;
import api.graphql.RecordsEdge;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordSelections;
import app.api.selections.RecordTypeFields;
import compiled.Argument;
import compiled.Field2;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.InlineFragment.InlineFragmentBuilder;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection tree for the records query. Static fields initialize top to bottom, so each list must
 * be declared after the lists it references.
 */
public final class RecordsQuery {

    public static final RecordsQuery INSTANCE = new RecordsQuery();

    /**
     * Requests both paging flags and both boundary cursors as non-null. Here hasNextPage is listed
     * before hasPreviousPage.
     */
    public static final List<Field2> pageInfoSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
            (new FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
            (new FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build());

    /**
     * Two inline fragments on Record merge the fields of RecordSelections and RecordTypeFields.
     * The id is selected once more outside them.
     */
    public static final List<Selection> recordSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Record", CollectionsKt.listOf("Record"))).selections(RecordSelections.INSTANCE.getRecordFields()).build(),
            (new InlineFragmentBuilder("Record", CollectionsKt.listOf("Record"))).selections(RecordTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    public static final List<Field2> nodeSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("node", FieldType.nonNull(RecordType.Companion.getRecordType()))).selections(recordSelections).build());

    /**
     * Connection fields: pageInfo and a non-null list of non-null edges, each holding one node.
     */
    public static final List<Field2> edgeSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
            (new FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(RecordsEdge.Companion.getType()))))).selections(nodeSelections).build());

    /**
     * Unlike the other connection queries there is no record id. The arguments are after, before,
     * filter, first, last and sync, each bound to the variable of the same name.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("records", FieldType.nonNull(RecordsConnection.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((QueryArguments.Companion).getAfterArg())).variable(new VariableRef("after")).build(),
                    (new Argument.ArgumentBuilder((QueryArguments.Companion).getBeforeArg())).variable(new VariableRef("before")).build(),
                    (new Argument.ArgumentBuilder((QueryArguments.Companion).getFilterArg())).variable(new VariableRef("filter")).build(),
                    (new Argument.ArgumentBuilder((QueryArguments.Companion).getFirstArg())).variable(new VariableRef("first")).build(),
                    (new Argument.ArgumentBuilder((QueryArguments.Companion).getLastArg())).variable(new VariableRef("last")).build(),
                    (new Argument.ArgumentBuilder((QueryArguments.Companion).getSyncArg())).variable(new VariableRef("sync")).build())).selections(edgeSelections).build());

    private RecordsQuery() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
