package app.graphql2;

import api.graphql.LessonNode;
import api.graphql.LessonsConnectionType;
import api.graphql.LessonsEdgeType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.LessonType;
import graphql.Field2;
import graphql.FieldType;
import graphql.InlineFragment;
import graphql.Selection;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the lessons query.
 */
public final class LessonsSelections {

    public static final LessonsSelections INSTANCE = new LessonsSelections();

    public static final List lessonSelections;

    public static final List nodeSelections;

    public static final List edgesSelections;

    public static final List lessonsField;

    public static final int $stable;

    static {
        // Each node selects only the shared Lesson fragment and id. pages is not selected, so list
        // items carry no page content.
        lessonSelections = CollectionsKt.listOf(
            new Selection[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new InlineFragment.InlineFragmentBuilder("Lesson", CollectionsKt.listOf("Lesson"))).selections(LessonType.INSTANCE.getLessonFields()).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            }
        );

        // This must follow lessonSelections, which it embeds; read any earlier, that list would be
        // null.
        nodeSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("node", FieldType.nonNull(LessonNode.Companion.getType()))).selections(lessonSelections).build(),
            }
        );

        // No pageInfo is selected, so this connection returns no cursors.
        edgesSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(LessonsEdgeType.Companion.getType()))))).selections(nodeSelections).build(),
            }
        );

        // lessons is built without arguments, so the operation declares no variables for it.
        lessonsField = CollectionsKt.listOf((new Field2.FieldBuilder("lessons", FieldType.nonNull(LessonsConnectionType.Companion.getType()))).selections(edgesSelections).build());
        $stable = 8;
    }

    public final List getLessonsField() {
        return lessonsField;
    }

}
