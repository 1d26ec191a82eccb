package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.Chat;
import api.graphql.ChatsConnection;
import api.graphql.ChatsEdge;
import api.graphql.IntScalar;
import api.graphql.PageInfoType;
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
 * Selection set of the chats query.
 */
public final class ChatsSelections {

    public static final ChatsSelections INSTANCE = new ChatsSelections();

    public static final List pageInfoSelections;

    public static final List chatSelections;

    public static final List nodeSelections;

    public static final List edgesSelections;

    public static final List chatsField;

    public static final int $stable;

    static {
        // Unlike the pageInfo sets of chatMessages, followers and following, this one also selects
        // a non-null count.
        pageInfoSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("count", FieldType.nonNull(IntScalar.Companion.getType()))).build(),
            }
        );

        // This has the same contents as ChatSelections.chatSelections but is a separate list.
        // Editing one does not change the other.
        chatSelections = CollectionsKt.listOf(
            new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Chat", CollectionsKt.listOf("Chat"))).selections(ChatQueryFields.INSTANCE.getChatFields()).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            }
        );

        // This is assigned after chatSelections because node embeds it; read any earlier, that
        // field would be null.
        nodeSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("node", FieldType.nonNull(Chat.Companion.getType()))).selections(chatSelections).build(),
            }
        );

        edgesSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
                (new Field2.FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(ChatsEdge.Companion.getType()))))).selections(nodeSelections).build(),
            }
        );

        // after, before, first and last bind to the *Arg8 definitions, and unread adds a fifth
        // variable. Every VariableRef name must match a variable declared in the operation.
        chatsField = CollectionsKt.listOf((new Field2.FieldBuilder("chats", FieldType.nonNull(ChatsConnection.Companion.getType())))
            .arguments(CollectionsKt.listOf(new Argument[]{
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getAfterArg8())).value(new VariableRef("after")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getBeforeArg8())).value(new VariableRef("before")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getFirstArg8())).value(new VariableRef("first")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getLastArg8())).value(new VariableRef("last")).build(),
                (new Argument.ArgumentBuilder(QueryArguments.Companion.getUnreadArg())).value(new VariableRef("unread")).build(),
            }))
            .selections(edgesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getChatsField() {
        return chatsField;
    }

}
