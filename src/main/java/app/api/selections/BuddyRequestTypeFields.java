/*
 * Builds, as static lists, the selection tree for a Buddy relation together with its buddy user;
 * getBuddyRequestTypeFields returns the outer list through INSTANCE.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.FollowStatus;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

/**
 * Selections of the BuddyFields fragment on Buddy: the relation's own fields and its buddy, a User
 * read through UserQueryFields. userRefFields must stay above buddyRequestTypeFields, which nests
 * it.
 */
public final class BuddyRequestTypeFields {
    public static final BuddyRequestTypeFields INSTANCE = new BuddyRequestTypeFields();
    /**
     * The buddy user's selections are __typename, the User fragment from UserQueryFields (applied
     * when the object's type is User) and a non-null id. Reading UserQueryFields.INSTANCE
     * initialises that class first if it has not been, so its list is ready here.
     */
    public static final List<CompiledSelection> userRefFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * id, createdAt and updatedAt are required. status uses FollowStatus without a non-null
     * wrapper, so it may be null. buddy must be present and is read with userRefFields.
     */
    public static final List<CompiledSelection> buddyRequestTypeFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", FollowStatus.Companion.getType()).build(), new CompiledField.Builder("buddy", new CompiledNotNullType(User2.Companion.getType())).selections(userRefFields).build());
    public static final int version = 8;

    public final List<CompiledSelection> getBuddyRequestTypeFields() {
        return buddyRequestTypeFields;
    }
}
