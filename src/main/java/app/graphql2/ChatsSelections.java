/*
 * Describes the selections of the chats query: a non-null connection with page info and a list of
 * edges. Each edge wraps a chat matched by the Chat fragment from ChatQueryFields. The static
 * block assigns the lists from the innermost outward, since each outer field nests the list built
 * before it. The root field takes five variables, and getChatsField returns it.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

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
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the chats query.
 */
public final class ChatsSelections {

    /**
     * Singleton access point; all state is static, so the instance carries none.
     */
    public static final ChatsSelections INSTANCE = new ChatsSelections();

    /**
     * Unlike the page info in the chat messages and followers selections, this one also asks for
     * count, a non-null Int.
     */
    public static final List<CompiledSelection> pageInfoSelections;

    /**
     * Same contents as the list ChatSelections builds for a single chat: __typename, the Chat
     * fragment and id.
     */
    public static final List<CompiledSelection> chatSelections;

    public static final List<CompiledSelection> nodeSelections;

    public static final List<CompiledSelection> edgesSelections;

    public static final List<CompiledSelection> chatsField;

    public static final int $stable;

    static {
        pageInfoSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("count", new CompiledNotNullType(IntScalar.Companion.getType()))).build(),
            }
        );

        // The fragment is applied only when an object's __typename is Chat, its sole possible
        // type; id is requested beside it either way.
        chatSelections = CollectionsKt.listOf(
            new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledFragment.Builder("Chat", CollectionsKt.listOf("Chat"))).selections(ChatQueryFields.INSTANCE.getChatFields()).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            }
        );

        // node is declared non-null, so each edge must carry a chat.
        nodeSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(Chat.Companion.getType()))).selections(chatSelections).build(),
            }
        );

        // edges is a non-null list whose entries are non-null ChatsEdge objects. pageInfo nests
        // the list assigned at the start of this block, so that assignment must stay ahead of this
        // one.
        edgesSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
                (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ChatsEdge.Companion.getType()))))).selections(nodeSelections).build(),
            }
        );

        // after, before, first and last bind to the *Arg8 definitions, and unread adds a fifth
        // variable. Every CompiledVariable name must match a variable declared in the operation.
        chatsField = CollectionsKt.listOf((new CompiledField.Builder("chats", new CompiledNotNullType(ChatsConnection.Companion.getType())))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                (new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg8())).value(new CompiledVariable("after")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg8())).value(new CompiledVariable("before")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg8())).value(new CompiledVariable("first")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getLastArg8())).value(new CompiledVariable("last")).build(),
                (new CompiledArgument.Builder(QueryArguments.Companion.getUnreadArg())).value(new CompiledVariable("unread")).build(),
            }))
            .selections(edgesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the static root list itself; every call yields the same instance.
     */
    public final List<CompiledSelection> getChatsField() {
        return chatsField;
    }

}
