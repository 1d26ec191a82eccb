/*
 * Describes the selections of the faq query: one nullable faq field, looked up by the id variable.
 * It returns id, question, position and the answer as a Slate value, all non-null. faqFields is
 * assigned before faqField in the static block because faqField takes it as its selections.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.FAQ;
import api.graphql.IntScalar;
import api.graphql.QueryArguments;
import api.graphql.SlateType;
import api.graphql.StringType;
import api.graphql.UuidType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the faq query.
 */
public final class FaqSelections {

    public static final FaqSelections INSTANCE = new FaqSelections();

    public static final List<CompiledSelection> faqFields;

    public static final List<CompiledSelection> faqField;

    public static final int $stable;

    static {
        // Includes answer, which the faqs list in FaqsSelections leaves out.
        faqFields = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
                (new CompiledField.Builder("question", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("position", new CompiledNotNullType(IntScalar.Companion.getType()))).build(),
                (new CompiledField.Builder("answer", new CompiledNotNullType(SlateType.Companion.getType()))).build(),
            }
        );
        // FAQ carries no not-null wrapper, so null is an allowed result. The single argument reads
        // the operation variable named id.
        faqField = CollectionsKt.listOf((new CompiledField.Builder("faq", FAQ.Companion.getType()))
            .arguments(CollectionsKt.listOf(
                new CompiledArgument.Builder(QueryArguments.Companion.getIdArg3())
                .value(new CompiledVariable("id"))
                .build()
            ))
            .selections(faqFields).build());
        $stable = 8;
    }

    /**
     * Returns the shared static list.
     */
    public final List<CompiledSelection> getFaqField() {
        return faqField;
    }

}
