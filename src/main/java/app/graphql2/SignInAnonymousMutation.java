package app.graphql2;

import api.graphql.MeType;
import api.graphql.Session;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.AuthTokenSelections;

import java.util.List;

// Compiled selection set of the signInAnonymous mutation.
public final class SignInAnonymousMutation {
    public static final SignInAnonymousMutation INSTANCE = new SignInAnonymousMutation();
    public static final List sessionFields;
    public static final List userSessionFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // The session selection carries only __typename and the auth token fragment, without an
        // id.
        sessionFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Session", kotlin.collections.u_2.e("Session"))).b(AuthTokenSelections.instance.getAuthTokenFields()).a()});
        userSessionFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(UuidType.Companion.getType()))).b(), (new K4.r_2.a_2("session", Session.Companion.getType())).d(sessionFields).b()});
        // signInAnonymous takes no arguments. Its result holds just the user id and the session.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("signInAnonymous", K4.t_2.b(MeType.Companion.getType()))).d(userSessionFields).b());
        version = 8;
    }
}
