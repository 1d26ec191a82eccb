/*
 * Describes the unfollow mutation as static Apollo compiled selections: it sends an id variable
 * and reads back a Buddy object together with its buddy user and that user's own iAmFollowing
 * state. The static block builds three levels from the inside out, iAmFollowingFields, then
 * buddyFields which nests it, then unfollowFields which nests that, and wraps the last in the
 * single root field that getSelections returns.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.Buddy;
import api.graphql.IntScalar;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.BuddyRequestTypeFields;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class UnfollowMutation {
   public static final UnfollowMutation INSTANCE = new UnfollowMutation();
   /**
    * Applied under buddy.iAmFollowing; the Buddy fragment adds BuddyFollowTypeFields when
    * __typename is Buddy.
    */
   public static final List<CompiledSelection> iAmFollowingFields;
   /**
    * Selection on the non-null buddy user; followersCount and iAmFollowing are both nullable, so
    * either may come back null.
    */
   public static final List<CompiledSelection> buddyFields;
   public static final List<CompiledSelection> unfollowFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      iAmFollowingFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyFollowTypeFields.INSTANCE.getBuddyFollowTypeFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      buddyFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(),
            new CompiledField.Builder("followersCount", IntScalar.Companion.getType()).build(),
            new CompiledField.Builder("iAmFollowing", Buddy.Companion.getType()).selections(iAmFollowingFields).build()});
      unfollowFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Buddy", CollectionsKt.listOf("Buddy")).selections(BuddyRequestTypeFields.INSTANCE.getBuddyRequestTypeFields()).build(),
            new CompiledField.Builder("buddy", new CompiledNotNullType(User2.Companion.getType())).selections(buddyFields).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      // The argument definition is MutationType.getIdArgument, filled from the operation variable
      // id.
      selections = CollectionsKt.listOf(new CompiledField.Builder("unfollow", new CompiledNotNullType(Buddy.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getIdArgument()).value(new CompiledVariable("id")).build()))
            .selections(unfollowFields).build());
      // Fixed at 8; read nowhere in this class.
      version = 8;
   }
}
