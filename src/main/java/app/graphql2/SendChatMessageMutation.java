/*
 * Declares the compiled selection tree of the sendChatMessage mutation, which sends a chat id and
 * message content and reads back the new non-null ChatMessage. The message level lists its scalar
 * fields directly and nests two subtrees, the sending user and the chat. Each subtree is built
 * from a shared fragment plus id. userFields and chatFields are therefore built before
 * messageFields, which in turn is built before the root field.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.Chat;
import api.graphql.ChatMessage;
import api.graphql.DateType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.ChatQueryFields;
import app.api.selections.UserQueryFields;

import java.util.List;

// Compiled selection set of the sendChatMessage mutation.
public final class SendChatMessageMutation {
    public static final SendChatMessageMutation INSTANCE = new SendChatMessageMutation();
    public static final List<CompiledSelection> userFields;
    public static final List<CompiledSelection> chatFields;
    public static final List<CompiledSelection> messageFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Author selections: __typename, the shared user query fields inside a User fragment, and
        // id.
        userFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Chat selections follow the same pattern, with the shared chat fields inside a Chat
        // fragment.
        chatFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Chat", CollectionsKt.listOf("Chat"))).selections(ChatQueryFields.INSTANCE.getChatFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // Among the message fields only deletedAt lacks CompiledNotNullType, so it alone may come
        // back null; createdAt, updatedAt, content, user and chat must all be present.
        messageFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build(), (new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType()))).build(), (new CompiledField.Builder("deletedAt", DateType.Companion.getType())).build(), (new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType()))).selections(userFields).build(), (new CompiledField.Builder("content", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("chat", new CompiledNotNullType(Chat.Companion.getType()))).selections(chatFields).build()});
        // The chatId variable feeds the argument named by getChatInput(), and content feeds the
        // one named by getContentInput(). Since the variable and argument names differ, renaming
        // one does not rename the other.
        selections = CollectionsKt.listOf((new CompiledField.Builder("sendChatMessage", new CompiledNotNullType(ChatMessage.Companion.getType())))
                        .arguments(CollectionsKt.listOf(new CompiledArgument[]{(
                                new CompiledArgument.Builder(MutationType.Companion.getChatInput())).value(new CompiledVariable("chatId")).build(), (
                                new CompiledArgument.Builder(MutationType.Companion.getContentInput())).value(new CompiledVariable("content")).build()}
                        )
                ).selections(messageFields).build()
        );
        version = 8;
    }
}
