/*
 * Keeps the static Apollo compiled selection for a mutation that passes an ID token and a nonce to
 * the server and gets back a non-null Me object, including its list of providers. The static block
 * fills providerFields first, places it under providers inside meFields, and finally wraps
 * meFields in the one root field returned by getSelections.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UserProvider;
import api.graphql.UuidType;
import app.api.selections.AuthIdentityFields;
import app.api.selections.UserSelections;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ConnectWithGoogleMutation {
   public static final ConnectWithGoogleMutation INSTANCE = new ConnectWithGoogleMutation();
   /**
    * Selection for every providers element; the fragment restricted to UserProvider supplies
    * AuthIdentityFields whenever __typename matches, next to the id field.
    */
   public static final List<CompiledSelection> providerFields;
   public static final List<CompiledSelection> meFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      providerFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("UserProvider", CollectionsKt.listOf("UserProvider")).selections(AuthIdentityFields.INSTANCE.getFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      meFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me")).selections(UserSelections.INSTANCE.getUserFields()).build(),
            new CompiledField.Builder("providers", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(UserProvider.Companion.getType())))).selections(providerFields).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      // The argument definitions are MutationType.getLinkIdToken and getLinkNonce, filled from the
      // idToken and nonce variables.
      selections = CollectionsKt.listOf(new CompiledField.Builder("connectWithGoogle", new CompiledNotNullType(MeType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                  new CompiledArgument.Builder(MutationType.Companion.getLinkIdToken()).value(new CompiledVariable("idToken")).build(),
                  new CompiledArgument.Builder(MutationType.Companion.getLinkNonce()).value(new CompiledVariable("nonce")).build()}))
            .selections(meFields).build());
      // Set to 8 and read nowhere in this class.
      version = 8;
   }
}
