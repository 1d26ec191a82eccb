/*
 * Describes a resource entry: id, timestamps, url, deletedAt and a nested resource object. The
 * nested object is read through resourceTypeFields, which places ImageSelections' imageFields
 * inside a fragment that applies only when that object's __typename is Resource.
 * resourceTypeFields must stay declared above resourceFields because static fields initialize in
 * textual order.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.Resource;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

public final class ResourceSelections {
    public static final ResourceSelections INSTANCE = new ResourceSelections();
    /**
     * id sits outside the fragment, so it is requested whatever the nested object's __typename is,
     * even though imageFields also selects id.
     */
    public static final List<CompiledSelection> resourceTypeFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Resource", CollectionsKt.listOf("Resource")).selections(ImageSelections.INSTANCE.getImageFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * url is wrapped in CompiledNotNullType while deletedAt is passed bare. The nested resource
     * field is the only entry with its own sub-selection.
     */
    public static final List<CompiledSelection> resourceFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("deletedAt", DateType.Companion.getType()).build(), new CompiledField.Builder("resource", new CompiledNotNullType(Resource.Companion.getType())).selections(resourceTypeFields).build());
    public static final int version = 8;

    /**
     * Returns the outer list. The Resource fragment and its image fields are reached only through
     * its resource entry.
     */
    public final List<CompiledSelection> getResourceFields() {
        return resourceFields;
    }
}
