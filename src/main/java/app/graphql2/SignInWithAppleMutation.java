package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.Session;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.AuthTokenSelections;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the signInWithApple mutation.
public final class SignInWithAppleMutation {
    public static final SignInWithAppleMutation INSTANCE = new SignInWithAppleMutation();
    public static final List sessionFields;
    public static final List userFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // sessionFields must be assigned before userFields, which nests it under session.
        sessionFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Session", kotlin.collections.u_2.e("Session"))).b(AuthTokenSelections.instance.getAuthTokenFields()).a()});
        // alreadyHasData is selected beside the session and the shared Me fields.
        userFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Me", kotlin.collections.u_2.e("Me"))).b(UserSelections.instance.getUserFields()).a(), (new K4.r_2.a_2("session", Session.Companion.getType())).d(sessionFields).b(), (new K4.r_2.a_2("alreadyHasData", K4.t_2.b(BooleanType.Companion.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(UuidType.Companion.getType()))).b()});
        // The argument definitions come from the login getters, while SignInWithGoogleMutation
        // uses the register getters. The operation value names idToken, nonce and shouldRegister
        // are the same in both.
        selections = kotlin.collections.u_2.e((
                new K4.r_2.a_2("signInWithApple", K4.t_2.b(MeType.Companion.getType())))
                .a(kotlin.collections.v_2.q(new K4.n_2[]{(
                        new K4.n_2.a_2(MutationType.Companion.getLoginIdToken())).b(new K4.z_2("idToken")).a(), (
                        new K4.n_2.a_2(MutationType.Companion.getLoginNonce())).b(new K4.z_2("nonce")).a(), (
                        new K4.n_2.a_2(MutationType.Companion.getLoginShouldRegister())).b(new K4.z_2("shouldRegister")).a()}
                        ))
                .d(userFields)
                .b()
        );
        version = 8;
    }
}
