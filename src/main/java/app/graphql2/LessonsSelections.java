/*
 * Describes the selections of the lessons query: a non-null connection with no arguments and no
 * page info. Its edges each hold a lesson matched by the Lesson fragment from LessonType. The
 * static block assigns lessonSelections, nodeSelections, edgesSelections and then the root,
 * because each nests the one before it. getLessonsField returns the root.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.LessonNode;
import api.graphql.LessonsConnectionType;
import api.graphql.LessonsEdgeType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.LessonType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the lessons query.
 */
public final class LessonsSelections {

    public static final LessonsSelections INSTANCE = new LessonsSelections();

    public static final List<CompiledSelection> lessonSelections;

    public static final List<CompiledSelection> nodeSelections;

    public static final List<CompiledSelection> edgesSelections;

    public static final List<CompiledSelection> lessonsField;

    public static final int $stable;

    static {
        // Unlike LessonSelections, no pages field is selected, so each lesson fetches only what
        // the Lesson fragment provides plus id.
        lessonSelections = CollectionsKt.listOf(
            new CompiledSelection[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledFragment.Builder("Lesson", CollectionsKt.listOf("Lesson"))).selections(LessonType.INSTANCE.getLessonFields()).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            }
        );

        nodeSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(LessonNode.Companion.getType()))).selections(lessonSelections).build(),
            }
        );

        // edges is a non-null list of non-null LessonsEdgeType entries, each holding a non-null
        // LessonNode.
        edgesSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(LessonsEdgeType.Companion.getType()))))).selections(nodeSelections).build(),
            }
        );

        // No arguments call is made, so the lessons field takes no variables.
        lessonsField = CollectionsKt.listOf((new CompiledField.Builder("lessons", new CompiledNotNullType(LessonsConnectionType.Companion.getType()))).selections(edgesSelections).build());
        $stable = 8;
    }

    /**
     * Returns the static root list itself.
     */
    public final List<CompiledSelection> getLessonsField() {
        return lessonsField;
    }

}
