/*
 * Describes the record query as static Apollo compiled selections: it looks up one record by the
 * operation variable id and reads it through two Record fragments. recordFields is assigned before
 * selections, which nests it, and getSelections returns the one-element root list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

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

public final class GetRecordQuery {
   public static final GetRecordQuery INSTANCE = new GetRecordQuery();
   /**
    * Both inline fragments use the Record type condition, so when __typename is Record the
    * RecordTypeFields and RecordFields selections are merged with id.
    */
   public static final List<CompiledSelection> recordFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      recordFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordTypeFields.INSTANCE.getRoot()).build(),
            new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordFields.INSTANCE.getFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      // The root field's type is not wrapped in CompiledNotNullType, so the response may hold null
      // here instead of a record.
      selections = CollectionsKt.listOf(new CompiledField.Builder("record", RecordType.Companion.getRecordType())
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(QueryArguments.Companion.getIdArg()).value(new CompiledVariable("id")).build()))
            .selections(recordFields).build());
      // Fixed at 8; not read in this class.
      version = 8;
   }
}
