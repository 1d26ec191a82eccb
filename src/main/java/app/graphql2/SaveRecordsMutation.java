package app.graphql2;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.RecordSelections;
import app.api.selections.RecordTypeFields;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the saveRecords mutation.
public final class SaveRecordsMutation {
    public static final SaveRecordsMutation INSTANCE = new SaveRecordsMutation();
    public static final List meFields;
    public static final List recordsFields;
    public static final List selections;
    public static final int version;

    public final List getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        meFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Me", kotlin.collections.u_2.e("Me"))).b(UserSelections.instance.getUserFields()).a(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // Two fragments on Record are merged here: the shared record fields and the record type
        // fields. The me field also gets an includeMe entry set to false, passed through its own
        // call apart from the selections.
        recordsFields = kotlin.collections.v_2.q(new K4.x_2[]{(new K4.r_2.a_2("__typename", K4.t_2.b(stringType.getType()))).b(), (new K4.s_2.a_2("Record", kotlin.collections.u_2.e("Record"))).b(RecordSelections.instance.getRecordFields()).a(), (new K4.s_2.a_2("Record", kotlin.collections.u_2.e("Record"))).b(RecordTypeFields.instance.getRecordTypeFields()).a(), (new K4.r_2.a_2("me", MeType.Companion.getType())).c(kotlin.collections.u_2.e(new K4.p_2("includeMe", false))).d(meFields).b(), (new K4.r_2.a_2("id", K4.t_2.b(uuidType.getType()))).b()});
        // saveRecords returns a list of records, each selected with recordsFields;
        // updateJourneyStart is passed beside the records argument.
        selections = kotlin.collections.u_2.e((new K4.r_2.a_2("saveRecords", K4.t_2.b(K4.t_2.a(K4.t_2.b(RecordType.Companion.getRecordType())))))
                .a(kotlin.collections.v_2.q(new K4.n_2[]{(new K4.n_2.a_2(MutationType.Companion.getRecords())).b(new K4.z_2("records")).a(), (new K4.n_2.a_2(MutationType.Companion.getUpdateJourneyStart())).b(new K4.z_2("updateJourneyStart")).a()}))
                .d(recordsFields).b());
        version = 8;
    }
}
