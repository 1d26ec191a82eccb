package app.graphql2;

import api.graphql.Buddy;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.BuddyRequestTypeFields;

import java.util.List;

// Compiled selection set of the respondFollowRequest mutation.
public final class RespondFollowRequestMutation {
    /**
     * Static fields initialize in textual order, so INSTANCE exists before the lists below are
     * built; getSelections returns null if called while this class is still initializing.
     */
    public static final RespondFollowRequestMutation INSTANCE = new RespondFollowRequestMutation();
    public static final List buddyFields;
    public static final List followFields;
    public static final List ownerFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // buddyFields must be assigned before followFields, which embeds it. Swapping the two
        // lines would pass null into the iAmFollowed field.
        buddyFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Buddy", kotlin.collections.u_2.e("Buddy"))).b(BuddyFollowTypeFields.instance.getBuddyFollowTypeFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        followFields = kotlin.collections.v_2.q(new K4.r_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b(), (new K4.r_2.a_2("iAmFollowed", Buddy.Companion.getType())).d(buddyFields).b()});
        // ownerFields nests followFields under owner, so the result reads respondFollowRequest,
        // then owner, then iAmFollowed, then the Buddy fields.
        ownerFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Buddy", kotlin.collections.u_2.e("Buddy"))).b(BuddyRequestTypeFields.instance.getBuddyRequestTypeFields()).a(), (new K4.r_2.a_2("owner", K4.t_2.b(User2.Companion.getType()))).d(followFields).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // Two arguments, fed from the operation values named accept and id.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("respondFollowRequest", K4.t_2.b(Buddy.Companion.getType())))
                .a(kotlin.collections.v_2.q(new K4.n_2[]{(new K4.n_2.a_2(MutationType.Companion.getAccept())).b(new K4.z_2("accept")).a(), (new K4.n_2.a_2(MutationType.Companion.getRemoveId())).b(new K4.z_2("id")).a()})).d(ownerFields).b());
        version = 8;
    }
}
