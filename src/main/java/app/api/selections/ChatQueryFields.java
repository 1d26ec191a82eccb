/*
 * Builds the Chat selection tree from the inside out. The two user lists pull in the User fragment
 * from UserQueryFields, memberFields and lastMessageFields nest them under user, and chatFields
 * nests those under members and lastMessage. getChatFields hands out that outer list through
 * INSTANCE, so each nested list must be fully built before chatFields is.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.BooleanType;
import api.graphql.ChatMember;
import api.graphql.ChatMessage;
import api.graphql.DateType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

/**
 * Selections of the ChatFields fragment on Chat: the chat, its members with when each last read it,
 * and its last message. memberUserFields and messageUserFields hold the same fields but are
 * separate lists; each list is declared above the list that nests it.
 */
public final class ChatQueryFields {
    public static final ChatQueryFields INSTANCE = new ChatQueryFields();
    /**
     * Only this list is nested under a member's user; messageUserFields is attached to the last
     * message's user, so changing one leaves the other as it is.
     */
    public static final List<CompiledSelection> memberUserFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * Each member row requires id, updatedAt and a non-null user. lastReadAt has no non-null
     * wrapper and may come back null.
     */
    public static final List<CompiledSelection> memberFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(memberUserFields).build(), new CompiledField.Builder("lastReadAt", DateType.Companion.getType()).build());
    public static final List<CompiledSelection> messageUserFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * The last message carries its id, both timestamps, non-null content text and its author under
     * user.
     */
    public static final List<CompiledSelection> lastMessageFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("content", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(messageUserFields).build());
    /**
     * title, deletedAt and lastMessage may be null, and when lastMessage is null none of
     * lastMessageFields is read. members is a non-null list of non-null items, so a chat with no
     * members arrives as an empty list rather than null.
     */
    public static final List<CompiledSelection> chatFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("deletedAt", DateType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build(), new CompiledField.Builder("isGroup", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("members", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ChatMember.Companion.getType())))).selections(memberFields).build(), new CompiledField.Builder("lastMessage", ChatMessage.Companion.getType()).selections(lastMessageFields).build());
    public static final int version = 8;

    /**
     * Returns the shared chatFields list itself, the same object on every call.
     */
    public final List<CompiledSelection> getChatFields() {
        return chatFields;
    }
}
