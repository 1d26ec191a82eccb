/*
 * Describes the selections of the faqs query: a non-null connection with no arguments and no page
 * info, whose edges each wrap one FAQ with its id, question and position. Lists are assigned
 * innermost first: faqFields, then nodes, then edges, then the root, since each field nests the
 * list before it. getFaqsField returns the root.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.FAQ;
import api.graphql.FaqEdge;
import api.graphql.FaqsConnection;
import api.graphql.IntScalar;
import api.graphql.StringType;
import api.graphql.UuidType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the faqs query.
 */
public final class FaqsSelections {

    public static final FaqsSelections INSTANCE = new FaqsSelections();

    public static final List<CompiledSelection> faqFields;

    public static final List<CompiledSelection> nodeSelections;

    public static final List<CompiledSelection> edgesSelections;

    public static final List<CompiledSelection> faqsField;

    public static final int $stable;

    static {
        // There is no answer field here, so this selection does not fetch the answer of a listed
        // FAQ; FaqSelections asks for it.
        faqFields = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(),
                (new CompiledField.Builder("question", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("position", new CompiledNotNullType(IntScalar.Companion.getType()))).build(),
            }
        );

        // node is non-null, so each edge is declared to hold exactly one FAQ.
        nodeSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("node", new CompiledNotNullType(FAQ.Companion.getType()))).selections(faqFields).build(),
            }
        );

        // Only edges sits under the connection, as a non-null list of non-null FaqEdge entries.
        edgesSelections = CollectionsKt.listOf(
            new CompiledField[]{
                (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType()))).build(),
                (new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(FaqEdge.Companion.getType()))))).selections(nodeSelections).build(),
            }
        );

        // No arguments call is made, so the faqs field is requested without any variables.
        faqsField = CollectionsKt
            .listOf(
                (new CompiledField.Builder("faqs", new CompiledNotNullType(FaqsConnection.Companion.getType())))
                .selections(edgesSelections)
                .build()
            );
        $stable = 8;
    }

    /**
     * Returns the static root list itself.
     */
    public final List<CompiledSelection> getFaqsField() {
        return faqsField;
    }

}
