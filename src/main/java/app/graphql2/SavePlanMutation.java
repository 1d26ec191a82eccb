package app.graphql2;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.PhaseType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.SlopeSelections;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the savePlan mutation.
public final class SavePlanMutation {
    public static final SavePlanMutation INSTANCE = new SavePlanMutation();
    public static final List phaseFields;
    public static final List planFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Must be assigned before planFields, which nests it under phases; reordering the two
        // lines would embed null.
        phaseFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Phase", kotlin.collections.u_2.e("Phase"))).b(SlopeSelections.instance.getSlopeFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // The result repeats the shared Me user fields and adds the list of phases, each with its
        // slope fields.
        planFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Me", kotlin.collections.u_2.e("Me"))).b(UserSelections.instance.getUserFields()).a(), (new K4.r_2.a_2("phases", K4.t_2.a(K4.t_2.b(PhaseType.Companion.getType())))).d(phaseFields).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // One plan argument carries three entries, phases, planStartDate and startWeight, each
        // bound to the operation value of the same name. A new plan field needs an entry here too.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("savePlan", K4.t_2.b(MeType.Companion.getType())))
                .a(kotlin.collections.u_2.e(
                        new K4.n_2.a_2(MutationType.Companion.getPlan())
                                .b(
                                        kotlin.collections.Q_2.j(
                                                ja.x_2.a("phases", new K4.z_2("phases")),
                                                ja.x_2.a("planStartDate", new K4.z_2("planStartDate")),
                                                ja.x_2.a("startWeight", new K4.z_2("startWeight"))
                                        )
                                )
                        .a()
                ))
                .d(planFields).b());
        version = 8;
    }
}
