/*
 * Describes a reaction: id, timestamps, a non-null reaction string and the reacting user. The user
 * is read through userRefFields, which wraps UserQueryFields' list in a User fragment between
 * __typename and id. That is the same layout CommentSelections uses, but here it is held in a
 * separate list of its own. reactionFields refers to userRefFields, so userRefFields must stay
 * declared first.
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

public final class ReactionSelections {
    public static final ReactionSelections INSTANCE = new ReactionSelections();
    public static final List<CompiledSelection> userRefFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    public static final List<CompiledSelection> reactionFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("reaction", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(userRefFields).build());
    public static final int version = 8;

    /**
     * FeedSelections passes this list into its RecordReaction fragment, so every reaction
     * notification reads these fields as well.
     */
    public final List<CompiledSelection> getReactionFields() {
        return reactionFields;
    }
}
