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
import api.graphql.RecordCommentType;
import api.graphql.RecordCommentsConnectionType;
import api.graphql.RecordCommentsEdgeType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.CommentSelections;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a cursor-paged query for the comments of one record.
 * The root field recordComments returns a connection holding pageInfo and a non-null list of
 * edges, each with a non-null node that is a RecordComment. The lists are declared innermost
 * first, pageInfoSelections and commentSelections, then nodeSelections, edgeSelections and
 * rootSelections, because each static initializer reads the lists before it and would see null
 * otherwise. The paging window is chosen by the variables after, before, first and last, and the
 * record by recordId.
 */
public final class RecordCommentsQuery {

    public static final RecordCommentsQuery INSTANCE = new RecordCommentsQuery();

    /**
     * All four page-info fields are non-null, including both cursors, so a page always carries a
     * startCursor and an endCursor string.
     */
    public static final List<CompiledField> pageInfoSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
            (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
            (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build());

    /**
     * Selections on each comment node: the shared CommentSelections fields come in through a
     * fragment that applies only when __typename is RecordComment, and id is read outside the
     * fragment.
     */
    public static final List<CompiledSelection> commentSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("RecordComment", CollectionsKt.listOf("RecordComment"))).selections(CommentSelections.INSTANCE.getCommentFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Selections on one edge; the edge exposes only its node here, with no per-edge cursor.
     */
    public static final List<CompiledField> nodeSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("node", new CompiledNotNullType(RecordCommentType.Companion.getRecordCommentType()))).selections(commentSelections).build());

    /**
     * Selections on the connection object itself, combining the page info with the edge list.
     */
    public static final List<CompiledField> edgeSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
            (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(RecordCommentsEdgeType.Companion.getRecordCommentsEdgeType()))))).selections(nodeSelections).build());

    /**
     * Five arguments, each defined by a QueryArguments entry and valued by a variable of the same
     * role: after and before are cursors, first and last are counts, recordId picks the record.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("recordComments", new CompiledNotNullType(RecordCommentsConnectionType.Companion.getRecordCommentsConnectionType()))).arguments(
            CollectionsKt.listOf((new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg3())).value(new CompiledVariable("after")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg3())).value(new CompiledVariable("before")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg3())).value(new CompiledVariable("first")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getLastArg3())).value(new CompiledVariable("last")).build(),
                    (new CompiledArgument.Builder(QueryArguments.Companion.getRecordIdArg2())).value(new CompiledVariable("recordId")).build())).selections(edgeSelections).build());

    private RecordCommentsQuery() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
