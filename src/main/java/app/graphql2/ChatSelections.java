package app.graphql2;

import api.graphql.Chat;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.ChatQueryFields;
import graphql.Argument;
import graphql.Field2;
import graphql.FieldType;
import graphql.InlineFragment;
import graphql.Selection;
import graphql.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the chat query.
 */
public final class ChatSelections {

    public static final ChatSelections INSTANCE = new ChatSelections();

    /**
     * This list is assigned in its declaration, which Java runs before the static block below, so
     * chatField can embed it. Moving it below the block would leave it null there.
     */
    public static final List chatSelections = CollectionsKt.listOf(
        new Selection[]{
            (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragment.InlineFragmentBuilder("Chat", CollectionsKt.listOf("Chat"))).selections(ChatQueryFields.INSTANCE.getChatFields()).build(),
            (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
        }
    );

    public static final List chatField;

    public static final int $stable;

    static {
        // chat is not wrapped in nonNull, so the result may be null. The chatId variable feeds the
        // argument defined by getIdArg5.
        chatField = CollectionsKt.listOf((new Field2.FieldBuilder("chat", Chat.Companion.getType()))
            .arguments(CollectionsKt.listOf(new Argument[]{
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getIdArg5())).value(new VariableRef("chatId")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getUserIdArg4())).value(new VariableRef("userId")).build(),
            }))
            .selections(chatSelections).build());
        $stable = 8;
    }

    public final List getChatField() {
        return chatField;
    }

}
