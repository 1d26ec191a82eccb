package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.FollowStatus;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

/**
 * Selections of the FollowStatusFields fragment on Buddy: the follow relation's id, when it last
 * changed and its status. status is the only field that may be null.
 */
public final class BuddyFollowTypeFields {
    public static final BuddyFollowTypeFields INSTANCE = new BuddyFollowTypeFields();
    public static final List<CompiledSelection> buddyFollowTypeFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", FollowStatus.Companion.getType()).build());
    public static final int version = 8;

    public final List<CompiledSelection> getBuddyFollowTypeFields() {
        return buddyFollowTypeFields;
    }
}
