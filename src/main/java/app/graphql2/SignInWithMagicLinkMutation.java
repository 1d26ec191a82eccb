/*
 * Describes the signInWithMagicLink mutation as static Apollo compiled selections: it sends a code
 * variable and reads back a non-null Me object with an optional session. The static block assigns
 * sessionFields, then meFields which nests it, then the single root field in selections that
 * getSelections returns.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.Session;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.AuthTokenSelections;
import app.api.selections.UserSelections;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SignInWithMagicLinkMutation {
   public static final SignInWithMagicLinkMutation INSTANCE = new SignInWithMagicLinkMutation();
   /**
    * Selection on the session object: __typename plus the Session fragment from
    * AuthTokenSelections; unlike meFields it requests no separate id.
    */
   public static final List<CompiledSelection> sessionFields;
   public static final List<CompiledSelection> meFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      sessionFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Session", CollectionsKt.listOf("Session")).selections(AuthTokenSelections.INSTANCE.getAuthTokenFields()).build()});
      meFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me")).selections(UserSelections.INSTANCE.getUserFields()).build(),
            new CompiledField.Builder("session", Session.Companion.getType()).selections(sessionFields).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      // The login code argument definition comes from MutationType.getLoginCode and its value from
      // the variable code.
      selections = CollectionsKt.listOf(new CompiledField.Builder("signInWithMagicLink", new CompiledNotNullType(MeType.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getLoginCode()).value(new CompiledVariable("code")).build()))
            .selections(meFields).build());
      version = 8;
   }
}
