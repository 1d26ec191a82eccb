/*
 * Holds the flat LessonFields selection list and hands it out through INSTANCE.getLessonFields. It
 * nests no other fragment, so there is no ordering rule between lists here.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.BooleanType;
import api.graphql.DateType;
import api.graphql.IntScalar;
import api.graphql.StringType;
import api.graphql.UuidType;

import java.util.List;

/**
 * Selections of the LessonFields fragment on Lesson. Every field is non-null; read is the viewer's
 * own flag.
 */
public final class LessonType {
    public static final LessonType INSTANCE = new LessonType();
    /**
     * Each field is wrapped in CompiledNotNullType, so none is read as optional. position and day
     * are both Int scalars, and title and description are both required strings.
     */
    public static final List<CompiledSelection> lessonFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(), new CompiledField.Builder("updatedAt", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("description", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("position", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("day", new CompiledNotNullType(IntScalar.Companion.getType())).build(), new CompiledField.Builder("read", new CompiledNotNullType(BooleanType.Companion.getType())).build());
    public static final int version = 8;

    /**
     * Returns the same static list on each call, not a fresh one.
     */
    public final List<CompiledSelection> getLessonFields() {
        return lessonFields;
    }
}
