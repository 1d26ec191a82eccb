package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.RecordCommentType;
import api.graphql.RecordCommentsConnectionType;
import api.graphql.RecordCommentsEdgeType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.CommentSelections;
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
 * Selection tree for the recordComments query, built once when the class initializes. Static
 * fields initialize in textual order, so each list must stay below the lists it references;
 * otherwise it would capture null.
 */
public final class RecordCommentsQuery {

    public static final RecordCommentsQuery INSTANCE = new RecordCommentsQuery();

    /**
     * Both paging flags and both boundary cursors, all non-null.
     */
    public static final List<Field2> pageInfoSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
            (new FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
            (new FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build());

    /**
     * Comment fields come from the shared fragment on RecordComment. The id is requested here as
     * well, so each node has its UUID whatever the fragment holds.
     */
    public static final List<Selection> commentSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("RecordComment", CollectionsKt.listOf("RecordComment"))).selections(CommentSelections.INSTANCE.getCommentFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    public static final List<Field2> nodeSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("node", FieldType.nonNull(RecordCommentType.Companion.getRecordCommentType()))).selections(commentSelections).build());

    /**
     * Connection fields: pageInfo and a non-null list of non-null edges, each edge reduced to its
     * node.
     */
    public static final List<Field2> edgeSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
            (new FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(RecordCommentsEdgeType.Companion.getRecordCommentsEdgeType()))))).selections(nodeSelections).build());

    /**
     * This is the only root field. The four cursor arguments and recordId are bound to variables
     * of the same names, so the request's variables must use exactly those keys.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("recordComments", FieldType.nonNull(RecordCommentsConnectionType.Companion.getRecordCommentsConnectionType()))).arguments(
            CollectionsKt.listOf((new Argument.ArgumentBuilder(QueryArguments.Companion.getAfterArg3())).variable(new VariableRef("after")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getBeforeArg3())).variable(new VariableRef("before")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getFirstArg3())).variable(new VariableRef("first")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getLastArg3())).variable(new VariableRef("last")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getRecordIdArg2())).variable(new VariableRef("recordId")).build())).selections(edgeSelections).build());

    private RecordCommentsQuery() {
    }

    /**
     * Returns the shared static list itself, so every caller gets the same instance.
     */
    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
