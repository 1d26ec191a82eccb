package app.api.selections;

import K4.r_2;
import K4.t_2;
import K4.x_2;

import api.graphql.DateType;
import api.graphql.FloatType;
import api.graphql.LocalDateType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.v_2;

public final class RecordSelections {
    public static final RecordSelections INSTANCE = new RecordSelections();
    /**
     * deletedAt, healthKitId, healthConnectId, targetDiff and caption are the only fields passed
     * without t_2.b. healthKitId uses the UUID type while healthConnectId uses a string, so keep
     * each type as it stands when editing.
     */
    public static final List<x_2> recordFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("deletedAt", DateType.Companion.getType()).b(), new r_2.a_2("date", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("localDate", t_2.b(LocalDateType.Companion.getType())).b(), new r_2.a_2("weight", t_2.b(FloatType.Companion.getType())).b(), new r_2.a_2("healthKitId", UuidType.Companion.getType()).b(), new r_2.a_2("healthConnectId", StringType.Companion.getType()).b(), new r_2.a_2("targetDiff", FloatType.Companion.getType()).b(), new r_2.a_2("caption", StringType.Companion.getType()).b());
    public static final int version = 8;

    public final List<x_2> getRecordFields() {
        return recordFields;
    }
}
