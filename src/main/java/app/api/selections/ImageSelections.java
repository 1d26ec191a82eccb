package app.api.selections;

import K4.r_2;
import K4.t_2;
import K4.x_2;

import api.graphql.DateType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.v_2;

public final class ImageSelections {
    public static final ImageSelections INSTANCE = new ImageSelections();
    /**
     * Leaf fields only. ResourceSelections reads this list while it initializes, so it is built
     * before any resource selection.
     */
    public static final List<x_2> imageFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("url", t_2.b(StringType.Companion.getType())).b());
    public static final int version = 8;

    public final List<x_2> getImageFields() {
        return imageFields;
    }
}
