/*
 * Lists the fields read for an image: __typename, id, the two timestamps and url, each wrapped in
 * CompiledNotNullType so none may be null. There are no nested objects or fragments.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.DateType;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

public final class ImageSelections {
    public static final ImageSelections INSTANCE = new ImageSelections();
    public static final List<CompiledSelection> imageFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("createdAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("url", new CompiledNotNullType(StringType.Companion.getType())).build());
    public static final int version = 8;

    /**
     * ResourceSelections uses this list as the body of its Resource fragment, so fields added here
     * appear inside every nested resource object.
     */
    public final List<CompiledSelection> getImageFields() {
        return imageFields;
    }
}
