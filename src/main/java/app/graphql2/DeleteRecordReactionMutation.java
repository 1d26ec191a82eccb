/*
 * Declares the deleteRecordReaction mutation as one static Apollo compiled field with a non-null
 * Boolean result, which getSelections hands back as a one-element list.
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

public final class DeleteRecordReactionMutation {
   public static final DeleteRecordReactionMutation INSTANCE = new DeleteRecordReactionMutation();
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // The argument definition is MutationType.getUpdateId, bound to the operation variable id;
      // the Boolean needs no nested selection.
      selections = CollectionsKt.listOf(new CompiledField.Builder("deleteRecordReaction", new CompiledNotNullType(BooleanType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getUpdateId()).value(new CompiledVariable("id")).build()))
            .build());
      // Fixed at 8; unused within this class.
      version = 8;
   }
}
