package app.graphql2;

import api.graphql.FAQ;
import api.graphql.IntScalar;
import api.graphql.QueryArguments;
import api.graphql.SlateType;
import api.graphql.StringType;
import api.graphql.UuidType;
import graphql.Argument;
import graphql.Field2;
import graphql.FieldType;
import graphql.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the faq query.
 */
public final class FaqSelections {

    public static final FaqSelections INSTANCE = new FaqSelections();

    public static final List faqFields;

    public static final List faqField;

    public static final int $stable;

    static {
        // The single-faq set includes answer as a non-null Slate value. The faqs list query leaves
        // answer out.
        faqFields = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("question", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("position", FieldType.nonNull(IntScalar.Companion.getType()))).build(),
                (new Field2.FieldBuilder("answer", FieldType.nonNull(SlateType.Companion.getType()))).build(),
            }
        );
        // faq is not wrapped in nonNull, so the result may be null. Its one argument, defined by
        // getIdArg3, takes the id variable.
        faqField = CollectionsKt.listOf((new Field2.FieldBuilder("faq", FAQ.Companion.getType()))
            .arguments(CollectionsKt.listOf(
                new Argument.ArgumentBuilder(QueryArguments.Companion.getIdArg3())
                .value(new VariableRef("id"))
                .build()
            ))
            .selections(faqFields).build());
        $stable = 8;
    }

    public final List getFaqField() {
        return faqField;
    }

}
