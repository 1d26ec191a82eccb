package app.graphql2;

import api.graphql.Chat;
import api.graphql.ChatMessage;
import api.graphql.DateType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.ChatFields;
import app.api.selections.UserQueryFields;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledGraphQL;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Selection tree for createChat. The content and users variables go in, and the created
 * ChatMessage comes back with its author and chat.
 */
public final class CreateChatMutation {
   public static final CreateChatMutation INSTANCE = new CreateChatMutation();
   public static final List<CompiledSelection> userFields;
   public static final List<CompiledSelection> chatFields;
   public static final List<CompiledSelection> createChatFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // Built before createChatFields, which nests both this list and chatFields. UserQueryFields
      // apply only when __typename is User.
      userFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(),
            new CompiledField.Builder("id", CompiledGraphQL.notNull(UuidType.Companion.getType())).build()});
      chatFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("Chat", CollectionsKt.listOf("Chat")).selections(ChatFields.INSTANCE.getFields()).build(),
            new CompiledField.Builder("id", CompiledGraphQL.notNull(UuidType.Companion.getType())).build()});
      // deletedAt is the only nullable field here. createdAt, updatedAt, content, user and chat
      // are wrapped in notNull, so a null in any of them fails parsing.
      createChatFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
            new CompiledField.Builder("id", CompiledGraphQL.notNull(UuidType.Companion.getType())).build(),
            new CompiledField.Builder("createdAt", CompiledGraphQL.notNull(DateType.Companion.getType())).build(),
            new CompiledField.Builder("updatedAt", CompiledGraphQL.notNull(DateType.Companion.getType())).build(),
            new CompiledField.Builder("deletedAt", DateType.Companion.getType()).build(),
            new CompiledField.Builder("user", CompiledGraphQL.notNull(User2.Companion.getType())).selections(userFields).build(),
            new CompiledField.Builder("content", CompiledGraphQL.notNull(StringType.Companion.getType())).build(),
            new CompiledField.Builder("chat", CompiledGraphQL.notNull(Chat.Companion.getType())).selections(chatFields).build()});
      // The variable names content and users must match the variables the operation declares.
      selections = CollectionsKt.listOf(new CompiledField.Builder("createChat", CompiledGraphQL.notNull(ChatMessage.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                  new CompiledArgument.Builder(MutationType.Companion.getContentField()).value(new CompiledVariable("content")).build(),
                  new CompiledArgument.Builder(MutationType.Companion.getUsers()).value(new CompiledVariable("users")).build()}))
            .selections(createChatFields).build());
      version = 8;
   }
}
