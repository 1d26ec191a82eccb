package app.graphql2;

import api.graphql.Buddy;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UsersConnection;
import api.graphql.UsersEdge;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.UserQueryFields;

import java.util.List;

// Compiled selection set of the users query.
public final class UsersQuery {
    public static final UsersQuery INSTANCE = new UsersQuery();
    public static final List buddyFields;
    public static final List buddyRefFields;
    public static final List userFields;
    public static final List nodeEdgeFields;
    public static final List connectionFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // buddyFields and buddyRefFields hold the same entries but are separate lists, one for
        // iAmFollowing and one for iAmFollowed. A change meant for both must be made twice.
        buddyFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Buddy", kotlin.collections.u_2.e("Buddy"))).b(BuddyFollowTypeFields.instance.getBuddyFollowTypeFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        buddyRefFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Buddy", kotlin.collections.u_2.e("Buddy"))).b(BuddyFollowTypeFields.instance.getBuddyFollowTypeFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // Both lists above must be assigned before this line. Each user node adds the shared User
        // fields, both follow relations and id.
        userFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("User", kotlin.collections.u_2.e("User"))).b(UserQueryFields.INSTANCE.getUserFields()).a(), (new K4.r_2.a_2("iAmFollowing", Buddy.Companion.getType())).d(buddyFields).b(), (new K4.r_2.a_2("iAmFollowed", Buddy.Companion.getType())).d(buddyRefFields).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        nodeEdgeFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("node", K4.t_2.b(User2.Companion.getType()))).d(userFields).b()});
        // The shape is users, then edges, then node, then the user fields. No other field is
        // selected on the connection.
        connectionFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("edges", K4.t_2.b(K4.t_2.a(K4.t_2.b(UsersEdge.Companion.getType()))))).d(nodeEdgeFields).b()});
        // The arguments come from the operation values chat and textInput. The search argument is
        // named by getSearchArg, while its value is textInput.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("users", K4.t_2.b(UsersConnection.Companion.getType())))
                .a(kotlin.collections.v_2.q(new K4.n_2[]{(new K4.n_2.a_2(QueryArguments.Companion.getChatArg())).b(new K4.z_2("chat")).a(), (new K4.n_2.a_2(QueryArguments.Companion.getSearchArg())).b(new K4.z_2("textInput")).a()})).d(connectionFields).b());
        version = 8;
    }
}
