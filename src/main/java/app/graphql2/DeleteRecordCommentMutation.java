/*
 * Declares the deleteRecordComment mutation as one static Apollo compiled field with a non-null
 * Boolean result, returned by getSelections in a one-element list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import api.graphql.MutationType;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DeleteRecordCommentMutation {
   public static final DeleteRecordCommentMutation INSTANCE = new DeleteRecordCommentMutation();
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // The argument's definition is MutationType.getTrackId, while its value is the operation
      // variable named id; the Boolean result needs no sub-selection.
      selections = CollectionsKt.listOf(new CompiledField.Builder("deleteRecordComment", new CompiledNotNullType(BooleanType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getTrackId()).value(new CompiledVariable("id")).build()))
            .build());
      // Fixed at 8; nothing here reads it.
      version = 8;
   }
}
