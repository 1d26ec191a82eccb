package app.graphql2;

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
import graphql.Argument;
import graphql.Field2;
import graphql.FieldType;
import graphql.InlineFragment;
import graphql.Selection;
import graphql.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the chatMessages query.
 */
public final class ChatMessagesSelections {

    public static final ChatMessagesSelections INSTANCE = new ChatMessagesSelections();

    public static final List pageInfoSelections;

    public static final List userSelections;

    public static final List messageSelections;

    public static final List messageEdgeSelections;

    public static final List edgesSelections;

    public static final List chatMessagesField;

    public static final int $stable;

    static {
        // Lists are assigned in dependency order because each later list embeds an earlier one. A
        // static final field read before its assignment is still null, so moving messageSelections
        // above userSelections would hand null to the user field.
        pageInfoSelections = CollectionsKt.listOf(new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("hasPreviousPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("hasNextPage", FieldType.nonNull(BooleanType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("startCursor", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("endCursor", FieldType.nonNull(StringType.Companion.getType()))).build()});
        // The User inline fragment pulls in the shared user field set. id sits outside the
        // fragment, so it is selected whatever __typename comes back.
        userSelections = CollectionsKt.listOf(new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build()});
        // deletedAt is the only field here not wrapped in nonNull, so a message result may carry
        // null for it. Every other field is required.
        messageSelections = CollectionsKt.listOf(new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("createdAt", FieldType.nonNull(DateType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("updatedAt", FieldType.nonNull(DateType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("deletedAt", DateType.Companion.getType())).build(),
                (new Field2.FieldBuilder("user", FieldType.nonNull(User2.Companion.getType()))).selections(userSelections).build(),
                (new Field2.FieldBuilder("content", FieldType.nonNull(StringType.Companion.getType()))).build()});
        messageEdgeSelections = CollectionsKt.listOf(new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("node", FieldType.nonNull(ChatMessage.Companion.getType()))).selections(messageSelections).build()});
        // pageInfo sits beside edges so the returned start and end cursors can be passed back as
        // after or before for the next page.
        edgesSelections = CollectionsKt.listOf(new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("pageInfo", FieldType.nonNull(PageInfoType.Companion.getType()))).selections(pageInfoSelections).build(),
                (new Field2.FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(ChatMessagesEdge.Companion.getType()))))).selections(messageEdgeSelections).build()});
        // Each argument binds to an operation variable by its string name, so these names must
        // match the variables the operation declares. This field uses the *Arg9 argument
        // definitions.
        chatMessagesField = CollectionsKt.listOf((new Field2.FieldBuilder("chatMessages", FieldType.nonNull(ChatMessagesConnection.Companion.getType())))
                .arguments(CollectionsKt.listOf(new Argument[]{
                        (new Argument.ArgumentBuilder(QueryArguments.Companion.getAfterArg9())).value(new VariableRef("after")).build(),
                        (new Argument.ArgumentBuilder(QueryArguments.Companion.getBeforeArg9())).value(new VariableRef("before")).build(),
                        (new Argument.ArgumentBuilder(QueryArguments.Companion.getChatIdArg())).value(new VariableRef("chatId")).build(),
                        (new Argument.ArgumentBuilder(QueryArguments.Companion.getFirstArg9())).value(new VariableRef("first")).build(),
                        (new Argument.ArgumentBuilder(QueryArguments.Companion.getLastArg9())).value(new VariableRef("last")).build()}))
                .selections(edgesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getChatMessages() {
        return chatMessagesField;
    }

}
