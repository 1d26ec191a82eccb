package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.Chat;
import api.graphql.ChatMember;
import api.graphql.DateType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UuidType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a readChat mutation that takes the variable chatId and
 * returns a non-null Chat with its members. chatSelections must be declared before
 * memberSelections, which must precede rootSelections, because static initializers run in textual
 * order.
 */
public final class ReadChatMutation {
    public static final ReadChatMutation INSTANCE = new ReadChatMutation();

    /**
     * Applied to each member: lastReadAt is the only nullable field here.
     */
    public static final List<CompiledField> chatSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            (new CompiledField.Builder("lastReadAt", DateType.Companion.getType())).build());

    /**
     * Selections on the returned Chat; members is a non-null list whose elements are also
     * non-null, so neither the list nor an entry may be missing.
     */
    public static final List<CompiledField> memberSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            (new CompiledField.Builder("members", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ChatMember.Companion.getType()))))).selections(chatSelections).build());

    /**
     * The argument definition comes from MutationType's getChatMessage entry, with its value bound
     * later from the variable chatId.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("readChat", new CompiledNotNullType(Chat.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getChatMessage())).value(new CompiledVariable("chatId")).build())).selections(memberSelections).build());

    private ReadChatMutation() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
