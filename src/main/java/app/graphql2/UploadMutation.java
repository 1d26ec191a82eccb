/*
 * Describes the upload mutation as static Apollo compiled selections: it passes the operation
 * variable file and reads back a non-null Resource through ImageSelections fields. resourceFields
 * is assigned first because the root field in selections nests it, and getSelections returns that
 * one-element root list.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.MutationType;
import api.graphql.Resource;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.ImageSelections;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class UploadMutation {
   public static final UploadMutation INSTANCE = new UploadMutation();
   /**
    * Selection on the returned Resource: __typename, a fragment restricted to Resource carrying
    * ImageSelections fields, and the non-null id.
    */
   public static final List<CompiledSelection> resourceFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      resourceFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Resource", CollectionsKt.listOf("Resource")).selections(ImageSelections.INSTANCE.getImageFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      // The argument definition is MutationType.getFileArgument, and its value comes from the
      // variable named file.
      selections = CollectionsKt.listOf(new CompiledField.Builder("upload", new CompiledNotNullType(Resource.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getFileArgument()).value(new CompiledVariable("file")).build()))
            .selections(resourceFields).build());
      // Fixed at 8; not read in this class.
      version = 8;
   }
}
