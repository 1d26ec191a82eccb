/*
 * Describes, as Apollo compiled selections, the shape of the chatMessages query result. That shape
 * is a non-null connection holding page info and a list of edges, and each edge wraps a message
 * together with its author. The static block builds the lists from the innermost outward: page
 * info and user first, then message, then edge, then connection. Each outer field takes an already
 * built inner list as its selections. getChatMessages hands out the root list, which Apollo walks
 * when reading or writing a response, for example in its normalized cache.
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
import api.graphql.ChatMessage;
import api.graphql.ChatMessagesConnection;
import api.graphql.ChatMessagesEdge;
import api.graphql.DateType;
import api.graphql.PageInfoType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.UserQueryFields;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the chatMessages query.
 */
public final class ChatMessagesSelections {

    /**
     * Singleton through which getChatMessages is reached; it holds no data of its own, since every
     * list is static.
     */
    public static final ChatMessagesSelections INSTANCE = new ChatMessagesSelections();

    /**
     * Cursor paging data for the connection: __typename, both has-page flags and both cursors, all
     * declared non-null.
     */
    public static final List<CompiledSelection> pageInfoSelections;

    /**
     * Selections for the message author. The __typename value decides whether the User fragment
     * applies; its fields come from UserQueryFields and its only possible type is User. The id
     * field is selected beside the fragment.
     */
    public static final List<CompiledSelection> userSelections;

    public static final List<CompiledSelection> messageSelections;

    public static final List<CompiledSelection> messageEdgeSelections;

    public static final List<CompiledSelection> edgesSelections;

    public static final List<CompiledSelection> chatMessagesField;

    public static final int $stable;

    static {
        pageInfoSelections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType()))).build(),
                (new CompiledField.Builder("startCursor", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("endCursor", new CompiledNotNullType(StringType.Companion.getType()))).build()});
        userSelections = CollectionsKt.listOf(new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledFragment.Builder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // deletedAt is the one field here without a CompiledNotNullType wrapper, so it may come
        // back null. The user field nests userSelections, so that list must be assigned first,
        // because Java rejects reading a blank final before its assignment.
        messageSelections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
                (new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType()))).build(),
                (new CompiledField.Builder("deletedAt", DateType.Companion.getType())).build(),
                (new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType()))).selections(userSelections).build(),
                (new CompiledField.Builder("content", new CompiledNotNullType(StringType.Companion.getType()))).build()});
        // Each edge carries one non-null node, described by messageSelections.
        messageEdgeSelections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(ChatMessage.Companion.getType()))).selections(messageSelections).build()});
        // Connection body. The edges type is a non-null list of non-null ChatMessagesEdge, so
        // neither the list nor any entry in it is declared nullable.
        edgesSelections = CollectionsKt.listOf(new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
                (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ChatMessagesEdge.Companion.getType()))))).selections(messageEdgeSelections).build()});
        // Root field. Its five arguments take their values from the operation variables named
        // after, before, chatId, first and last, which are resolved when the operation runs, not
        // here.
        chatMessagesField = CollectionsKt.listOf((new CompiledField.Builder("chatMessages", new CompiledNotNullType(ChatMessagesConnection.Companion.getType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                        (new CompiledArgument.Builder(QueryArguments.Companion.getAfterArg9())).value(new CompiledVariable("after")).build(),
                        (new CompiledArgument.Builder(QueryArguments.Companion.getBeforeArg9())).value(new CompiledVariable("before")).build(),
                        (new CompiledArgument.Builder(QueryArguments.Companion.getChatIdArg())).value(new CompiledVariable("chatId")).build(),
                        (new CompiledArgument.Builder(QueryArguments.Companion.getFirstArg9())).value(new CompiledVariable("first")).build(),
                        (new CompiledArgument.Builder(QueryArguments.Companion.getLastArg9())).value(new CompiledVariable("last")).build()}))
                .selections(edgesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the static root list itself, with no copy, so every caller sees the same instance.
     */
    public final List<CompiledSelection> getChatMessages() {
        return chatMessagesField;
    }

}
