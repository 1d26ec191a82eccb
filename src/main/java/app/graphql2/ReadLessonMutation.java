package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import api.graphql.LessonNode;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UuidType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Describes, as Apollo compiled selections, a readLesson mutation that returns a non-null lesson
 * node carrying its id and read flag. The root field takes two arguments, bound to the variables
 * id and read, and lessonSelections must be declared first so rootSelections can nest it.
 */
public final class ReadLessonMutation {

    public static final ReadLessonMutation INSTANCE = new ReadLessonMutation();

    /**
     * Every field here is non-null, so a response missing read would not satisfy this selection.
     */
    public static final List<CompiledSelection> lessonSelections = CollectionsKt.listOf((new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
            (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
            (new CompiledField.Builder("read", new CompiledNotNullType(BooleanType.Companion.getType()))).build());

    /**
     * Argument definitions come from MutationType's getDeleteId and getRead entries; the values
     * remain the variables id and read.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.listOf((new CompiledField.Builder("readLesson", new CompiledNotNullType(LessonNode.Companion.getType()))).arguments(CollectionsKt.listOf((new CompiledArgument.Builder((MutationType.Companion).getDeleteId())).value(new CompiledVariable("id")).build(),
                    (new CompiledArgument.Builder((MutationType.Companion).getRead())).value(new CompiledVariable("read")).build())).selections(lessonSelections).build());

    private ReadLessonMutation() {
    }

    public final List<CompiledSelection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
