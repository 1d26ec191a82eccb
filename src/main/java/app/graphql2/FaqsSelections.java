package app.graphql2;

import api.graphql.FAQ;
import api.graphql.FaqEdge;
import api.graphql.FaqsConnection;
import api.graphql.IntScalar;
import api.graphql.StringType;
import api.graphql.UuidType;
import graphql.Field2;
import graphql.FieldType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the faqs query.
 */
public final class FaqsSelections {

    public static final FaqsSelections INSTANCE = new FaqsSelections();

    public static final List faqFields;

    public static final List nodeSelections;

    public static final List edgesSelections;

    public static final List faqsField;

    public static final int $stable;

    static {
        // These are summary fields only. answer is not selected, so list items carry no answer
        // body; FaqSelections fetches it for a single id.
        faqFields = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("question", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("position", FieldType.nonNull(IntScalar.Companion.getType()))).build(),
            }
        );

        nodeSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("node", FieldType.nonNull(FAQ.Companion.getType()))).selections(faqFields).build(),
            }
        );

        // No pageInfo is selected, so this connection gives back no cursors to page with.
        edgesSelections = CollectionsKt.listOf(
            new Field2[]{
                (new Field2.FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
                (new Field2.FieldBuilder("edges", FieldType.nonNull(FieldType.list(FieldType.nonNull(FaqEdge.Companion.getType()))))).selections(nodeSelections).build(),
            }
        );

        // faqs is built without arguments, so the operation declares no variables for it.
        faqsField = CollectionsKt
            .listOf(
                (new Field2.FieldBuilder("faqs", FieldType.nonNull(FaqsConnection.Companion.getType())))
                .selections(edgesSelections)
                .build()
            );
        $stable = 8;
    }

    public final List getFaqsField() {
        return faqsField;
    }

}
