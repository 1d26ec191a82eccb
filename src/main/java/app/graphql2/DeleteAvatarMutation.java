/*
 * Describes the argument-free deleteAvatar mutation, which returns a non-null Me object, as static
 * Apollo compiled selections. meFields is assigned first because the root field in selections
 * nests it, and getSelections returns that root list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.MeType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.UserSelections;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class DeleteAvatarMutation {
   public static final DeleteAvatarMutation INSTANCE = new DeleteAvatarMutation();
   /**
    * Selection on the returned Me: __typename, the Me inline fragment carrying UserSelections
    * fields, and id.
    */
   public static final List<CompiledSelection> meFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      meFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me")).selections(UserSelections.INSTANCE.getUserFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      selections = CollectionsKt.listOf(new CompiledField.Builder("deleteAvatar", new CompiledNotNullType(MeType.Companion.getType()))
            .selections(meFields).build());
      // Fixed at 8; not read in this class.
      version = 8;
   }
}
