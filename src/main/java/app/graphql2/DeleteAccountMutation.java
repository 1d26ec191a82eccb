/*
 * Declares the deleteAccount mutation as one static Apollo compiled field with no arguments and a
 * non-null Boolean result, which getSelections returns as a one-element list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DeleteAccountMutation {
   public static final DeleteAccountMutation INSTANCE = new DeleteAccountMutation();
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // A scalar result needs no sub-selection, so the field is built with neither arguments nor
      // selections.
      selections = CollectionsKt.listOf(new CompiledField.Builder("deleteAccount", new CompiledNotNullType(BooleanType.Companion.getType())).build());
      version = 8;
   }
}
