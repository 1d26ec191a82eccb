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

// Compiled selection set of the signInWithGoogle mutation.
public final class SignInWithGoogleMutation {
    public static final SignInWithGoogleMutation INSTANCE = new SignInWithGoogleMutation();
    public static final List sessionFields;
    public static final List userFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // Same session selection as the Apple sign-in. It must be assigned before userFields.
        sessionFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Session", kotlin.collections.u_2.e("Session"))).b(AuthTokenSelections.instance.getAuthTokenFields()).a()});
        // Same field list as in SignInWithAppleMutation, kept as a separate copy.
        userFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Me", kotlin.collections.u_2.e("Me"))).b(UserSelections.instance.getUserFields()).a(), (new K4.r_2.a_2("session", Session.Companion.getType())).d(sessionFields).b(), (new K4.r_2.a_2("alreadyHasData", K4.t_2.b(BooleanType.Companion.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(UuidType.Companion.getType()))).b()});
        // These arguments use the register getters rather than the login ones, yet read the same
        // operation values idToken, nonce and shouldRegister.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("signInWithGoogle", K4.t_2.b(MeType.Companion.getType())))
                .a(kotlin.collections.v_2.q(new K4.n_2[]{(new K4.n_2.a_2(MutationType.Companion.getRegisterIdToken())).b(new K4.z_2("idToken")).a(), (
                        new K4.n_2.a_2(MutationType.Companion.getRegisterNonce())).b(new K4.z_2("nonce")).a(), (
                        new K4.n_2.a_2(MutationType.Companion.getRegisterShouldRegister())).b(new K4.z_2("shouldRegister")).a()}
                        )
                ).d(userFields).b()
        );
        version = 8;
    }
}
