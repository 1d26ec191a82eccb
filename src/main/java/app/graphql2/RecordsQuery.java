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
import api.graphql.RecordType;
import api.graphql.RecordsConnection;
import api.graphql.RecordsEdge;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordSelections;
import app.api.selections.RecordTypeFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a cursor-paged records query. The root field records
 * returns a non-null connection whose pageInfo and non-null edge list lead to non-null Record
 * nodes, each read through two fragments on Record plus its id. The lists are declared innermost
 * first: pageInfoSelections and recordSelections, then nodeSelections, edgeSelections and finally
 * rootSelections, since Java runs these static initializers in textual order and a list declared
 * too early would nest null. Besides the paging variables after, before, first and last, the root
 * takes the variables filter and sync.
 */
public final class RecordsQuery {

    public static final RecordsQuery INSTANCE = new RecordsQuery();

    /**
     * All page-info fields are non-null, so a valid page always carries both cursors and both
     * flags.
     */
    public static final List<CompiledField> pageInfoSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
            (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
            (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build());

    /**
     * Two fragments with the same type condition Record merge their fields into one node: the set
     * from RecordSelections and the root set from RecordTypeFields.
     */
    public static final List<CompiledSelection> recordSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record"))).selections(RecordSelections.INSTANCE.getRecordFields()).build(),
            (new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record"))).selections(RecordTypeFields.INSTANCE.getRoot()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build());

    /**
     * Selections on one edge, which reads only its non-null node.
     */
    public static final List<CompiledField> nodeSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("node", new CompiledNotNullType(RecordType.Companion.getRecordType()))).selections(recordSelections).build());

    /**
     * Selections on the connection, pairing page info with the edge list.
     */
    public static final List<CompiledField> edgeSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
            (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(RecordsEdge.Companion.getType()))))).selections(nodeSelections).build());

    /**
     * Six arguments, each defined by a QueryArguments entry and valued by a variable: after and
     * before are cursors, first and last are counts, and filter and sync are passed through as the
     * caller binds them.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("records", new CompiledNotNullType(RecordsConnection.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((QueryArguments.Companion).getAfterArg())).value(new CompiledVariable("after")).build(),
                    (new CompiledArgument.Builder((QueryArguments.Companion).getBeforeArg())).value(new CompiledVariable("before")).build(),
                    (new CompiledArgument.Builder((QueryArguments.Companion).getFilterArg())).value(new CompiledVariable("filter")).build(),
                    (new CompiledArgument.Builder((QueryArguments.Companion).getFirstArg())).value(new CompiledVariable("first")).build(),
                    (new CompiledArgument.Builder((QueryArguments.Companion).getLastArg())).value(new CompiledVariable("last")).build(),
                    (new CompiledArgument.Builder((QueryArguments.Companion).getSyncArg())).value(new CompiledVariable("sync")).build())).selections(edgeSelections).build());

    private RecordsQuery() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
