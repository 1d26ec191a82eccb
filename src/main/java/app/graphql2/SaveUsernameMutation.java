package app.graphql2;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the saveUsername mutation.
public final class SaveUsernameMutation {
    public static final SaveUsernameMutation INSTANCE = new SaveUsernameMutation();
    public static final List meFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        // A separate copy of the Me selection used by the other save mutations.
        meFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(StringType.Companion.getType()))).b(), (new K4.s_2.a_2("Me", kotlin.collections.u_2.e("Me"))).b(UserSelections.instance.getUserFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(UuidType.Companion.getType()))).b()});
        // Three arguments, displayName, isPrivate and username, in that order, each read from the
        // operation value of the same name.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("saveUsername", K4.t_2.b(MeType.Companion.getType())))
                .a(kotlin.collections.v_2.q(
                        new K4.n_2[]{(new K4.n_2.a_2(MutationType.Companion.getDisplayName())).b(new K4.z_2("displayName")).a(), (
                                new K4.n_2.a_2(MutationType.Companion.getIsPrivate())).b(new K4.z_2("isPrivate")).a(), (
                                new K4.n_2.a_2(MutationType.Companion.getUsername())).b(new K4.z_2("username")).a()}
                        )
                ).d(meFields).b());
        version = 8;
    }
}
