/*
 * Describes the fields read for a comment: id, two timestamps, content and a nested non-null user
 * object. The user object's body comes from a User fragment holding whatever
 * UserQueryFields.INSTANCE.getUserFields() returns, with __typename and id around it.
 * userRefFields must stay declared above commentFields, because static fields initialize in
 * textual order and a later declaration would still be null when commentFields is built.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

public final class CommentSelections {
    public static final CommentSelections INSTANCE = new CommentSelections();
    /**
     * The fragment applies only when the response __typename is User, which is why __typename is
     * selected first. id sits outside the fragment, so it is requested whatever the nested
     * object's type is.
     */
    public static final List<CompiledSelection> userRefFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    public static final List<CompiledSelection> commentFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(userRefFields).build(), new CompiledField.Builder("content", new CompiledNotNullType(StringType.Companion.getType())).build());
    public static final int version = 8;

    /**
     * FeedSelections uses this list as the body of both of its RecordComment fragments, so fields
     * added here show up in comment notifications too.
     */
    public final List<CompiledSelection> getCommentFields() {
        return commentFields;
    }
}
