/*
 * Declares an argument-free disconnect mutation as one static Apollo compiled field whose result
 * is a non-null Boolean, returned by getSelections as a one-element list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DisconnectWithingsMutation {
   public static final DisconnectWithingsMutation INSTANCE = new DisconnectWithingsMutation();
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // With no arguments and a scalar result, the field needs no arguments or selections call.
      selections = CollectionsKt.listOf(new CompiledField.Builder("disconnectWithings", new CompiledNotNullType(BooleanType.Companion.getType())).build());
      version = 8;
   }
}
