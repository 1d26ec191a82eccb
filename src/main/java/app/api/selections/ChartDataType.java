package app.api.selections;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import kotlin.collections.CollectionsKt;

import api.graphql.FloatType;
import api.graphql.StringType;

import java.util.List;

/**
 * Selections of the ChartDataFields fragment: one chart day, its date as text and the planned and
 * recorded weights, either of which may be null.
 */
public final class ChartDataType {
    public static final ChartDataType INSTANCE = new ChartDataType();
    public static final List<CompiledSelection> chartDataFields = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("date", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("plan", FloatType.Companion.getType()).build(), new CompiledField.Builder("record", FloatType.Companion.getType()).build());
    public static final int version = 8;

    public final List<CompiledSelection> getChartDataFields() {
        return chartDataFields;
    }
}
