/*
 * Declares the createAuthCode mutation as one static Apollo compiled field that returns a non-null
 * String and binds its usage argument to the operation variable usage.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.MutationType;
import api.graphql.StringType;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CreateAuthCodeMutation {
   public static final CreateAuthCodeMutation INSTANCE = new CreateAuthCodeMutation();
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // The result is a scalar, so the field carries arguments but no sub-selection and no
      // __typename.
      selections = CollectionsKt.listOf(new CompiledField.Builder("createAuthCode", new CompiledNotNullType(StringType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getUsage()).value(new CompiledVariable("usage")).build()))
            .build());
      // Fixed at 8; unused within this class.
      version = 8;
   }
}
