package app.api.selections;

import K4.r_2;
import K4.t_2;
import K4.x_2;

import api.graphql.DateType;
import api.graphql.FloatType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.v_2;

public final class SlopeSelections {
    public static final SlopeSelections INSTANCE = new SlopeSelections();
    /**
     * Every field here is wrapped by t_2.b. slope, duration and offset are float fields selected
     * alongside the id and both timestamps.
     */
    public static final List<x_2> slopeFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("slope", t_2.b(FloatType.Companion.getType())).b(), new r_2.a_2("duration", t_2.b(FloatType.Companion.getType())).b(), new r_2.a_2("offset", t_2.b(FloatType.Companion.getType())).b());
    public static final int version = 8;

    public final List<x_2> getSlopeFields() {
        return slopeFields;
    }
}
