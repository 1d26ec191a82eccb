/*
 * Describes the createChat mutation as static Apollo compiled selections: it sends content and
 * users variables and reads back a chat message with its timestamps, content, user and chat. The
 * static block builds the user and chat sub-selections first, places them under the message
 * selection in createChatFields, and wraps that in the single root field that getSelections
 * returns.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.Chat;
import api.graphql.ChatMessage;
import api.graphql.DateType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.ChatQueryFields;
import app.api.selections.UserQueryFields;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CreateChatMutation {
   public static final CreateChatMutation INSTANCE = new CreateChatMutation();
   /**
    * Used under the message's non-null user field; the User inline fragment adds UserQueryFields
    * when __typename is User.
    */
   public static final List<CompiledSelection> userFields;
   /**
    * Used under the non-null chat field; the Chat fragment contributes ChatQueryFields when
    * __typename is Chat.
    */
   public static final List<CompiledSelection> chatFields;
   public static final List<CompiledSelection> createChatFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // These two lists must be assigned before createChatFields, because Java rejects reading a
      // blank static final that has not yet been assigned.
      userFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      chatFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Chat", CollectionsKt.listOf("Chat")).selections(ChatQueryFields.INSTANCE.getChatFields()).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      createChatFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(),
            new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(),
            new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(),
            new CompiledField.Builder("deletedAt", DateType.Companion.getType()).build(),
            new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(userFields).build(),
            new CompiledField.Builder("content", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("chat", new CompiledNotNullType(Chat.Companion.getType())).selections(chatFields).build()});
      // Argument definitions come from MutationType.getContentField and getUsers; values come from
      // variables named content and users.
      selections = CollectionsKt.listOf(new CompiledField.Builder("createChat", new CompiledNotNullType(ChatMessage.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                  new CompiledArgument.Builder(MutationType.Companion.getContentField()).value(new CompiledVariable("content")).build(),
                  new CompiledArgument.Builder(MutationType.Companion.getUsers()).value(new CompiledVariable("users")).build()}))
            .selections(createChatFields).build());
      // Fixed at 8; not read in this class.
      version = 8;
   }
}
