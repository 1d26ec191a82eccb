package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.RecordReaction;
import api.graphql.RecordReactionEdge;
import api.graphql.RecordReactionsConnection;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.ReactionSelections;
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
 * Selection tree for the recordReactions query. Static fields initialize in textual order, so
 * every list must stay below the lists it uses, or it captures null.
 */
public final class RecordReactionsQuery {

    public static final RecordReactionsQuery INSTANCE = new RecordReactionsQuery();

    /**
     * Both paging flags and both boundary cursors, all non-null.
     */
    public static final List<Field2> pageInfoSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
            (new FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
            (new FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build());

    /**
     * Reaction fields come from the shared fragment on RecordReaction, plus the node's UUID id.
     */
    public static final List<Selection> reactionSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("RecordReaction", CollectionsKt.listOf("RecordReaction"))).selections(ReactionSelections.INSTANCE.getReactionFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    public static final List<Field2> nodeSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("node", FieldType.nonNull(RecordReaction.Companion.getType()))).selections(reactionSelections).build());

    /**
     * Connection fields: pageInfo and a non-null list of non-null edges, each carrying one node.
     */
    public static final List<Field2> edgeSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
            (new FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(RecordReactionEdge.Companion.getType()))))).selections(nodeSelections).build());

    /**
     * The four cursor arguments and recordId are bound to variables with matching names. Those
     * names are the keys the request's variables must use.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("recordReactions", FieldType.nonNull(RecordReactionsConnection.Companion.getType()))).arguments(
            CollectionsKt.listOf((new Argument.ArgumentBuilder(QueryArguments.Companion.getAfterArg2())).variable(new VariableRef("after")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getBeforeArg2())).variable(new VariableRef("before")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getFirstArg2())).variable(new VariableRef("first")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getLastArg2())).variable(new VariableRef("last")).build(),
                    (new Argument.ArgumentBuilder(QueryArguments.Companion.getRecordIdArg())).variable(new VariableRef("recordId")).build())).selections(edgeSelections).build());

    private RecordReactionsQuery() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
