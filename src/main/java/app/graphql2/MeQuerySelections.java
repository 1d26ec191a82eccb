/*
 * Apollo compiled selection tree for the "me" query, covering the current user plus chart data,
 * last week's records, phases and providers. The lists are built bottom-up because static fields
 * initialise in textual order, and each child list must exist before meFields, and then
 * rootFields, refers to it. Every child selection pairs __typename with a fragment whose single
 * type condition applies the shared field set only when the returned type matches. The tree is
 * read through getRootFields on INSTANCE.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.ChartData;
import api.graphql.MeType;
import api.graphql.PhaseType;
import api.graphql.RecordType;
import api.graphql.StringType;
import api.graphql.UserProvider;
import api.graphql.UuidType;
import app.api.selections.AuthIdentityFields;
import app.api.selections.ChartDataType;
import app.api.selections.RecordSelections;
import app.api.selections.SlopeSelections;
import app.api.selections.UserSelections;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MeQuerySelections {

    public static final MeQuerySelections INSTANCE = new MeQuerySelections();

    public static final int VERSION = 8;

    /**
     * Chart data entries have no id, unlike the other child lists.
     */
    public static final List<CompiledSelection> chartDataFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("ChartData", CollectionsKt.listOf("ChartData")).selections(ChartDataType.INSTANCE.getChartDataFields()).build()});
    /**
     * Record entries take RecordSelections' fields and also request a non-null id.
     */
    public static final List<CompiledSelection> recordFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Record", CollectionsKt.listOf("Record")).selections(RecordSelections.INSTANCE.getRecordFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
    /**
     * The Phase fragment uses SlopeSelections' field set, and each phase requests a non-null id.
     */
    public static final List<CompiledSelection> phaseFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Phase", CollectionsKt.listOf("Phase")).selections(SlopeSelections.INSTANCE.getSlopeFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
    /**
     * Provider entries take AuthIdentityFields' fields and also request a non-null id.
     */
    public static final List<CompiledSelection> providerFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("UserProvider", CollectionsKt.listOf("UserProvider")).selections(AuthIdentityFields.INSTANCE.getFields()).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
    /**
     * chartData, lastWeekRecords and providers are non-null lists of non-null items. phases has no
     * outer non-null wrapper, so the list itself may be null, although its entries may not.
     */
    public static final List<CompiledSelection> meFields = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me")).selections(UserSelections.INSTANCE.getUserFields()).build(), new CompiledField.Builder("chartData", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ChartData.Companion.getType())))).selections(chartDataFields).build(), new CompiledField.Builder("lastWeekRecords", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(RecordType.Companion.getRecordType())))).selections(recordFields).build(), new CompiledField.Builder("phases", new CompiledListType(new CompiledNotNullType(PhaseType.Companion.getType()))).selections(phaseFields).build(), new CompiledField.Builder("providers", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(UserProvider.Companion.getType())))).selections(providerFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
    /**
     * me is not wrapped in CompiledNotNullType, so a response may carry null for it.
     */
    public static final List<CompiledField> rootFields = CollectionsKt.listOf(new CompiledField.Builder("me", MeType.Companion.getType()).selections(meFields).build());

    public final List<CompiledField> getRootFields() {
        return rootFields;
    }
}
