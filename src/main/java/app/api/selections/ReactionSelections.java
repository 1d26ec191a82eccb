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

public final class ReactionSelections {
    public static final ReactionSelections INSTANCE = new ReactionSelections();
    /**
     * Same contents as CommentSelections.userRefFields but a separate list. Changing the user
     * shape for reactions needs an edit here as well as there.
     */
    public static final List<x_2> userRefFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("User", u_2.e("User")).b(UserQueryFields.INSTANCE.getUserFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    /**
     * user takes userRefFields declared above. reaction is selected as a string, wrapped like the
     * id and timestamps.
     */
    public static final List<x_2> reactionFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("reaction", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("user", t_2.b(User2.Companion.getType())).d(userRefFields).b());
    public static final int version = 8;

    public final List<x_2> getReactionFields() {
        return reactionFields;
    }
}
