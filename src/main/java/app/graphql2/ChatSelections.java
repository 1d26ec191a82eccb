/*
 * Describes the selections of the chat query: a single nullable chat field, looked up by the
 * chatId and userId variables. The returned object is matched against the Chat fragment from
 * ChatQueryFields, with __typename and id selected beside it. The inner list is set by a field
 * initializer, which Java runs in textual order before the static block, so chatField can nest it.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.Chat;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.ChatQueryFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the chat query.
 */
public final class ChatSelections {

    public static final ChatSelections INSTANCE = new ChatSelections();

    /**
     * The fragment's type condition and its possible types are both Chat, so it applies only when
     * __typename is Chat.
     */
    public static final List<CompiledSelection> chatSelections = CollectionsKt.listOf(
        new CompiledSelection[]{
            (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledFragment.Builder("Chat", CollectionsKt.listOf("Chat"))).selections(ChatQueryFields.INSTANCE.getChatFields()).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
        }
    );

    public static final List<CompiledSelection> chatField;

    public static final int $stable;

    static {
        // The Chat type has no CompiledNotNullType wrapper, so a null chat is an allowed result
        // for this field.
        chatField = CollectionsKt.listOf((new CompiledField.Builder("chat", Chat.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                (new CompiledArgument.Builder(QueryArguments.Companion.getIdArg5())).value(new CompiledVariable("chatId")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getUserIdArg4())).value(new CompiledVariable("userId")).build(),
            }))
            .selections(chatSelections).build());
        $stable = 8;
    }

    /**
     * Returns the shared static list, not a copy.
     */
    public final List<CompiledSelection> getChatField() {
        return chatField;
    }

}
