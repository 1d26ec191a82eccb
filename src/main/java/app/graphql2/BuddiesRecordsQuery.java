/*
 * Describes, as static Apollo compiled selections, the paginated buddiesRecords query: a
 * connection object carrying page info and a list of edges, each edge wrapping one record node.
 * The static block builds from the inside out, page info and record fields first, then the
 * per-edge selection, then the connection selection, and ends with selections, the single root
 * field that getSelections returns. Seven arguments are bound to operation variables: the cursor
 * pair after and before, the page sizes first and last, and discover, order and userId.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.BooleanType;
import api.graphql.BuddiesRecordsConnection;
import api.graphql.BuddiesRecordsEdge;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordFields;
import app.api.selections.RecordTypeFields;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class BuddiesRecordsQuery {
   public static final BuddiesRecordsQuery INSTANCE = new BuddiesRecordsQuery();
   /**
    * Both cursors are declared non-null, so every page in the response must carry a startCursor
    * and an endCursor alongside the two Boolean flags.
    */
   public static final List<CompiledSelection> pageInfoFields;
   public static final List<CompiledSelection> buddyRecordFields;
   /**
    * Applied to each edge, whatever the name suggests: it holds only __typename and the non-null
    * node.
    */
   public static final List<CompiledSelection> nodeFields;
   /**
    * Applied to the connection object itself, whatever the name suggests: pageInfo plus the edges
    * list.
    */
   public static final List<CompiledSelection> edgeFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // Order matters: Java refuses to read a blank static final before its assignment, so each
      // list is assigned before any list that nests it.
      pageInfoFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
            new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
            new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType())).build()});
      buddyRecordFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordTypeFields.INSTANCE.getRoot()).build(),
            new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordFields.INSTANCE.getFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      nodeFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("node", new CompiledNotNullType(RecordType.Companion.getRecordType())).selections(buddyRecordFields).build()});
      edgeFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoFields).build(),
            new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(BuddiesRecordsEdge.Companion.getType())))).selections(nodeFields).build()});
      // Argument definitions come from QueryArguments; each value is an operation variable, so the
      // variable names sent with the query must match these seven strings.
      selections = CollectionsKt.listOf(new CompiledField.Builder("buddiesRecords", new CompiledNotNullType(BuddiesRecordsConnection.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                  new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg4()).value(new CompiledVariable("after")).build(),
                  new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg4()).value(new CompiledVariable("before")).build(),
                  new CompiledArgument.Builder(QueryArguments.Companion.getDiscoverArg()).value(new CompiledVariable("discover")).build(),
                  new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg4()).value(new CompiledVariable("first")).build(),
                  new CompiledArgument.Builder(QueryArguments.Companion.getLastArg4()).value(new CompiledVariable("last")).build(),
                  new CompiledArgument.Builder(QueryArguments.Companion.getOrderArg()).value(new CompiledVariable("order")).build(),
                  new CompiledArgument.Builder(QueryArguments.Companion.getUserIdArg()).value(new CompiledVariable("userId")).build()}))
            .selections(edgeFields).build());
      version = 8;
   }
}
