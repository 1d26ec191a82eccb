package app.graphql2;

import api.graphql.Chat;
import api.graphql.ChatMember;
import api.graphql.DateType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UuidType;
import compiled.Argument;
import compiled.Field2;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ReadChatMutation {
    public static final ReadChatMutation INSTANCE = new ReadChatMutation();

    /**
     * Per-member fields: id and a nullable lastReadAt.
     */
    public static final List<Field2> chatSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            (new FieldBuilder("lastReadAt", DateType.Companion.getType())).build());

    /**
     * Chat fields: id and a non-null list of non-null members, each selected with chatSelections.
     */
    public static final List<Field2> memberSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            (new FieldBuilder("members", FieldType.nonNull(FieldType.list(FieldType.nonNull(ChatMember.Companion.getType()))))).selections(chatSelections).build());

    /**
     * readChat is non-null and takes the chatId variable. Static fields initialize in order, so
     * both lists above must stay declared before this one.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("readChat", FieldType.nonNull(Chat.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getChatMessage())).variable(new VariableRef("chatId")).build())).selections(memberSelections).build());

    private ReadChatMutation() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
