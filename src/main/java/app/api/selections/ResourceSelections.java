package app.api.selections;

import K4.r_2;
import K4.s_2;
import K4.t_2;
import K4.x_2;

import api.graphql.DateType;
import api.graphql.Resource;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

import kotlin.collections.u_2;
import kotlin.collections.v_2;

public final class ResourceSelections {
    public static final ResourceSelections INSTANCE = new ResourceSelections();
    /**
     * Must stay above resourceFields, which uses it for the nested resource field. Its "Resource"
     * entry pulls in ImageSelections' list, initializing that class first.
     */
    public static final List<x_2> resourceTypeFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new s_2.a_2("Resource", u_2.e("Resource")).b(ImageSelections.INSTANCE.getImageFields()).a(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b());
    /**
     * url is wrapped by t_2.b while deletedAt is passed bare. The nested resource field is the
     * only entry with its own sub-selection.
     */
    public static final List<x_2> resourceFields = v_2.q(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("id", t_2.b(UuidType.Companion.getType())).b(), new r_2.a_2("createdAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("updatedAt", t_2.b(DateType.Companion.getType())).b(), new r_2.a_2("url", t_2.b(StringType.Companion.getType())).b(), new r_2.a_2("deletedAt", DateType.Companion.getType()).b(), new r_2.a_2("resource", t_2.b(Resource.Companion.getType())).d(resourceTypeFields).b());
    public static final int version = 8;

    public final List<x_2> getResourceFields() {
        return resourceFields;
    }
}
