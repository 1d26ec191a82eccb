/*
 * Describes the selections of the lesson query: one nullable lesson field, looked up by the id
 * variable. Its object is matched by the Lesson fragment from LessonType and also lists its pages.
 * lessonFields, the per-page selections, is assigned before lessonPagesSelections, which nests it,
 * and that list is assigned before lessonField. getLessonField returns the root.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.IntScalar;
import api.graphql.LessonNode;
import api.graphql.LessonPage;
import api.graphql.QueryArguments;
import api.graphql.SlateType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.LessonType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the lesson query.
 */
public final class LessonSelections {

    public static final LessonSelections INSTANCE = new LessonSelections();

    public static final List<CompiledSelection> lessonFields;

    public static final List<CompiledSelection> lessonPagesSelections;

    public static final List<CompiledSelection> lessonField;

    public static final int $stable;

    static {
        // Selections for each page: __typename, id, content as a Slate value and position, all
        // non-null.
        lessonFields = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
                (new CompiledField.Builder("content", new CompiledNotNullType(SlateType.Companion.getType()))).build(),
                (new CompiledField.Builder("position", new CompiledNotNullType(IntScalar.Companion.getType()))).build(),
            }
        );

        // pages is a non-null list of non-null LessonPage entries, so neither the list nor any
        // page is declared nullable. It sits beside the Lesson fragment and id.
        lessonPagesSelections = CollectionsKt.listOf(
            new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledFragment.Builder("Lesson", CollectionsKt.listOf("Lesson"))).selections(LessonType.INSTANCE.getLessonFields()).build(),
                (new CompiledField.Builder("pages", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(LessonPage.Companion.getType()))))).selections(lessonFields).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            }
        );

        // LessonNode has no not-null wrapper, so null is an allowed result. The argument reads the
        // operation variable named id.
        lessonField = CollectionsKt.listOf((new CompiledField.Builder("lesson", LessonNode.Companion.getType()))
            .arguments(CollectionsKt.listOf((new CompiledArgument.Builder(QueryArguments.Companion.getIdArg4())).value(new CompiledVariable("id")).build()))
            .selections(lessonPagesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the shared static list.
     */
    public final List<CompiledSelection> getLessonField() {
        return lessonField;
    }

}
