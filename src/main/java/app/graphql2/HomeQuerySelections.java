/*
 * Apollo compiled selection tree for the home query, which asks for the faqs and lessons
 * connections. Static fields initialise in textual order, so each list is built from lists
 * declared above it, and the root list homeFields comes last. Moving a field above one it
 * references would leave that reference null when the class loads. Callers reach the tree through
 * getHomeFields on INSTANCE.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.FaqsConnection;
import api.graphql.IntScalar;
import api.graphql.LessonNode;
import api.graphql.LessonsConnectionType;
import api.graphql.LessonsEdgeType;
import api.graphql.PageInfoType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.LessonType;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class HomeQuerySelections {

    public static final HomeQuerySelections INSTANCE = new HomeQuerySelections();

    public static final int VERSION = 8;

    /**
     * pageInfo selection for faqs, which asks only for its type name and a non-null count.
     */
    public static final List<CompiledField> countFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("count", new CompiledNotNullType(IntScalar.Companion.getType())).build()});
    public static final List<CompiledField> connectionFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(countFields).build()});
    /**
     * Same fields as countFields, kept as a separate list used by the lessons pageInfo.
     */
    public static final List<CompiledField> countSummaryFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("count", new CompiledNotNullType(IntScalar.Companion.getType())).build()});
    /**
     * Selection on each lesson node. The Lesson fragment adds LessonType's fields only when the
     * node's __typename is Lesson, and id is requested alongside it.
     */
    public static final List<CompiledSelection> edgeFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Lesson", CollectionsKt.listOf("Lesson")).selections(LessonType.INSTANCE.getLessonFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
    /**
     * Each edge wraps one non-null node, which uses the selection from edgeFields.
     */
    public static final List<CompiledField> lessonFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(LessonNode.Companion.getType())).selections(edgeFields).build()});
    /**
     * edges is a non-null list of non-null edges, so neither the list nor any entry may be null in
     * a response.
     */
    public static final List<CompiledField> lessonsFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(countSummaryFields).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(LessonsEdgeType.Companion.getType())))).selections(lessonFields).build()});
    /**
     * Root selection. Both faqs and lessons are non-null and take no arguments, so the query has
     * no variables.
     */
    public static final List<CompiledField> homeFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("faqs", new CompiledNotNullType(FaqsConnection.Companion.getType())).selections(connectionFields).build(), new CompiledField.Builder("lessons", new CompiledNotNullType(LessonsConnectionType.Companion.getType())).selections(lessonsFields).build()});

    public final List<CompiledField> getHomeFields() {
        return homeFields;
    }
}
