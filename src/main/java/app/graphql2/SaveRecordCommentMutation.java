/*
 * Declares the compiled selection tree of the saveRecordComment mutation: the input variable goes
 * to the comment argument, and the non-null RecordComment result is read back together with its
 * parent record. The static block builds four nested lists innermost first (user, comment, record,
 * then the comment-level list), because each is passed to selections() of the next one out. The
 * record subtree adds the record's owner, its comment count and a short comments list next to the
 * saved comment.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;
import kotlin.collections.CollectionsKt;

import api.graphql.IntScalar;
import api.graphql.MutationType;
import api.graphql.RecordCommentType;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.CommentSelections;

import java.util.List;

// Compiled selection set of the saveRecordComment mutation.
public final class SaveRecordCommentMutation {
    public static final SaveRecordCommentMutation INSTANCE = new SaveRecordCommentMutation();
    public static final List<CompiledSelection> userFields;
    public static final List<CompiledSelection> commentFields;
    public static final List<CompiledSelection> recordFields;
    public static final List<CompiledSelection> recordCommentFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Fields of the record's user: __typename, id and username, all non-null; no fragment is
        // used at this level.
        userFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build(), (new CompiledField.Builder("username", new CompiledNotNullType(stringType.getType()))).build()});
        // Each entry in the comments list carries only __typename and id.
        commentFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // comments is called with the literal 2 for the argument from getFirstArg(), not a
        // variable, so every execution asks for that same count; changing it means editing this
        // line. commentsCount is requested separately as a non-null Int, and comments is a
        // nullable list of non-null RecordComment.
        recordFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build(), (new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType()))).selections(userFields).build(), (new CompiledField.Builder("commentsCount", new CompiledNotNullType(IntScalar.Companion.getType()))).build(), (new CompiledField.Builder("comments", new CompiledListType(new CompiledNotNullType(RecordCommentType.Companion.getRecordCommentType())))).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(RecordType.Companion.getFirstArg()).value(2).build())).selections(commentFields)
                .build()});
        // Top level of the returned RecordComment: the shared comment fields inside a
        // RecordComment fragment, the non-null parent record subtree, and id.
        recordCommentFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("RecordComment", CollectionsKt.listOf("RecordComment"))).selections(CommentSelections.INSTANCE.getCommentFields()).build(), (
                new CompiledField.Builder("record", new CompiledNotNullType(RecordType.Companion.getRecordType()))).selections(recordFields).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // The input variable is bound to the argument named by getComment(), so the variable name
        // and the argument name differ.
        selections = CollectionsKt.listOf((new CompiledField.Builder("saveRecordComment", new CompiledNotNullType(RecordCommentType.Companion.getRecordCommentType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument.Builder(MutationType.Companion.getComment()).value(new CompiledVariable("input")).build()))
                .selections(recordCommentFields).build());
        version = 8;
    }
}
