package app.graphql2;

import api.graphql.BooleanType;
import api.graphql.LessonNode;
import api.graphql.MutationType;
import api.graphql.StringType;
import api.graphql.UuidType;
import compiled.Argument;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ReadLessonMutation {

    public static final ReadLessonMutation INSTANCE = new ReadLessonMutation();

    /**
     * Returns the lesson's id and its non-null read flag.
     */
    public static final List<Selection> lessonSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
            (new FieldBuilder("read", FieldType.nonNull(BooleanType.Companion.getType()))).build());

    /**
     * readLesson is non-null and binds the id and read variables. lessonSelections must stay
     * declared above, since static fields initialize top to bottom.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("readLesson", FieldType.nonNull(LessonNode.Companion.getType()))).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((MutationType.Companion).getDeleteId())).variable(new VariableRef("id")).build(),
                    (new Argument.ArgumentBuilder((MutationType.Companion).getRead())).variable(new VariableRef("read")).build())).selections(lessonSelections).build());

    private ReadLessonMutation() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
