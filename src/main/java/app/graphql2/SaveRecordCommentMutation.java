package app.graphql2;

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
    public static final List userFields;
    public static final List commentFields;
    public static final List recordFields;
    public static final List recordCommentFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // The four lists build bottom-up. userFields and commentFields feed recordFields, which
        // feeds recordCommentFields, so each must be assigned before the one that uses it.
        userFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b(), (new K4.r_2.a_2("username", K4.t_2.b(stringType.getType()))).b()});
        commentFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // comments passes the literal 2 rather than a named operation value, so that value can
        // only change here; commentsCount is selected beside it.
        recordFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b(), (new K4.r_2.a_2("user", K4.t_2.b(User2.Companion.getType()))).d(userFields).b(), (new K4.r_2.a_2("commentsCount", K4.t_2.b(IntScalar.Companion.getType()))).b(), (new K4.r_2.a_2("comments", K4.t_2.a(K4.t_2.b(RecordCommentType.Companion.getRecordCommentType())))).a(kotlin.collections.u_2.e(new K4.n_2.a_2(RecordType.Companion.getFirstArg()).b(2).a())).d(commentFields)
                .b()});
        recordCommentFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("RecordComment", kotlin.collections.u_2.e("RecordComment"))).b(CommentSelections.instance.getCommentFields()).a(), (
                new K4.r_2.a_2("record", K4.t_2.b(RecordType.Companion.getRecordType()))).d(recordFields).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // The whole comment goes in as one argument, taken from the operation value named input.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("saveRecordComment", K4.t_2.b(RecordCommentType.Companion.getRecordCommentType())))
                .a(kotlin.collections.u_2.e(new K4.n_2.a_2(MutationType.Companion.getComment()).b(new K4.z_2("input")).a()))
                .d(recordCommentFields).b());
        version = 8;
    }
}
