package app.graphql2;

import api.graphql.IntScalar;
import api.graphql.LessonNode;
import api.graphql.LessonPage;
import api.graphql.QueryArguments;
import api.graphql.SlateType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.LessonType;
import graphql.Argument;
import graphql.Field2;
import graphql.FieldType;
import graphql.InlineFragment;
import graphql.Selection;
import graphql.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the lesson query.
 */
public final class LessonSelections {

    public static final LessonSelections INSTANCE = new LessonSelections();

    public static final List lessonFields;

    public static final List lessonPagesSelections;

    public static final List lessonField;

    public static final int $stable;

    static {
        // These are the per-page fields. They must be assigned before lessonPagesSelections, which
        // embeds them for pages and would otherwise get null.
        lessonFields = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("content", FieldType.nonNull(SlateType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("position", FieldType.nonNull(IntScalar.Companion.getType()))).build(),
            }
        );

        // pages is a non-null list of non-null LessonPage items, so a lesson with no pages yields
        // an empty list. Shared lesson fields come through the Lesson fragment, while id is
        // selected outside it.
        lessonPagesSelections = CollectionsKt.listOf(
            new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Lesson", CollectionsKt.listOf("Lesson"))).selections(LessonType.INSTANCE.getLessonFields()).build(),
                (new Field2.FieldBuilder("pages", FieldType.nonNull(FieldType.list(FieldType.nonNull(LessonPage.Companion.getType()))))).selections(lessonFields).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            }
        );

        // lesson is not wrapped in nonNull, so the result may be null. Its one argument, defined
        // by getIdArg4, takes the id variable.
        lessonField = CollectionsKt.listOf((new Field2.FieldBuilder("lesson", LessonNode.Companion.getType()))
            .arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder(QueryArguments.Companion.getIdArg4())).value(new VariableRef("id")).build()))
            .selections(lessonPagesSelections).build());
        $stable = 8;
    }

    public final List getLessonField() {
        return lessonField;
    }

}
