/*
 * Builds the record-author selection tree from the inside out: the chart data and phase lists feed
 * userFields, and userFields feeds fields, the outer list that getFields returns through INSTANCE.
 */
package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.ChartData;
import api.graphql.PhaseType;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;

import java.util.List;

/**
 * Selections of the BuddiesRecordUserFields fragment on Record: the record's author with the
 * author's chart data and plan phases. Each list is declared above the list that nests it.
 */
public final class RecordFields {
    public static final RecordFields INSTANCE = new RecordFields();
    /**
     * One chart entry holds only __typename and the ChartData fragment, whose date, plan and
     * record come from ChartDataType. Unlike the other lists here, it selects no id of its own.
     */
    public static final List<CompiledSelection> chartDataFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("ChartData", CollectionsKt.listOf("ChartData")).selections(ChartDataType.INSTANCE.getChartDataFields()).build());
    /**
     * A phase holds the Phase fragment's selections from SlopeSelections, plus a non-null id.
     */
    public static final List<CompiledSelection> phaseFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Phase", CollectionsKt.listOf("Phase")).selections(SlopeSelections.INSTANCE.getSlopeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * In the author, chartData is a non-null list of non-null entries, so it is never null but may
     * be empty. phases lacks the outer non-null wrapper and may come back null.
     */
    public static final List<CompiledSelection> userFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("User", CollectionsKt.listOf("User")).selections(UserQueryFields.INSTANCE.getUserFields()).build(), new CompiledField.Builder("chartData", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ChartData.Companion.getType())))).selections(chartDataFields).build(), new CompiledField.Builder("phases", new CompiledListType(new CompiledNotNullType(PhaseType.Companion.getType()))).selections(phaseFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    /**
     * The record itself contributes only __typename, its id and the non-null user.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("user", new CompiledNotNullType(User2.Companion.getType())).selections(userFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build());
    public static final int version = 8;

    public final List<CompiledSelection> getFields() {
        return fields;
    }
}
