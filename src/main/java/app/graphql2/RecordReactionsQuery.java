package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.BooleanType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.RecordReaction;
import api.graphql.RecordReactionEdge;
import api.graphql.RecordReactionsConnection;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.ReactionSelections;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a cursor-paged query for the reactions on one record.
 * The root field recordReactions returns a connection with pageInfo and a non-null list of
 * non-null edges, each edge holding a non-null RecordReaction node. The static lists are declared
 * innermost first because Java initializes them in textual order and each reads the ones above it.
 * Paging is driven by the variables after, before, first and last, and recordId selects the
 * record.
 */
public final class RecordReactionsQuery {

    public static final RecordReactionsQuery INSTANCE = new RecordReactionsQuery();

    /**
     * Every page-info field is non-null, so both cursors are always present strings in a valid
     * response.
     */
    public static final List<CompiledField> pageInfoSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
            (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
            (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build());

    /**
     * Selections on each reaction node: ReactionSelections fields arrive through a fragment that
     * applies only when __typename is RecordReaction, and id sits outside it.
     */
    public static final List<CompiledSelection> reactionSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("RecordReaction", CollectionsKt.listOf("RecordReaction"))).selections(ReactionSelections.INSTANCE.getReactionFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Selections on one edge, which reads nothing but its node.
     */
    public static final List<CompiledField> nodeSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("node", new CompiledNotNullType(RecordReaction.Companion.getType()))).selections(reactionSelections).build());

    /**
     * Selections on the connection, joining the page info with the edge list.
     */
    public static final List<CompiledField> edgeSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
            (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(RecordReactionEdge.Companion.getType()))))).selections(nodeSelections).build());

    /**
     * Argument definitions come from the QueryArguments entries getAfterArg2, getBeforeArg2,
     * getFirstArg2, getLastArg2 and getRecordIdArg; each value stays a variable bound at
     * execution.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("recordReactions", new CompiledNotNullType(RecordReactionsConnection.Companion.getType()))).arguments(
            CollectionsKt.listOf((new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg2())).value(new CompiledVariable("after")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg2())).value(new CompiledVariable("before")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg2())).value(new CompiledVariable("first")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getLastArg2())).value(new CompiledVariable("last")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getRecordIdArg())).value(new CompiledVariable("recordId")).build())).selections(edgeSelections).build());

    private RecordReactionsQuery() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
