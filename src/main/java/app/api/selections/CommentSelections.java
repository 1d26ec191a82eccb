package app.api.selections;

import K4.r_2;
import K4.s_2;
import K4.t_2;
import K4.x_2;

import api.graphql.DateType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.collections.v_2;

public final class CommentSelections {
    public static final CommentSelections INSTANCE = new CommentSelections();
    /**
     * Brings in UserQueryFields' list under the "User" type name, which initializes
     * UserQueryFields first. ReactionSelections declares an identical but separate list.
     */
    public static final List<x_2> userRefFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("User", u_2.e("User")).b(UserQueryFields.INSTANCE.getUserFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    /**
     * user takes its nested fields from userRefFields, which must stay declared above this line
     * for static initialization.
     */
    public static final List<x_2> commentFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("user", t_2.b(User2.Companion.getType())).d(userRefFields).b(), new r_2.a_2("content", t_2.b(StringType.Companion.getType())).b());
    public static final int version = 8;

    public final List<x_2> getCommentFields() {
        return commentFields;
    }
}
