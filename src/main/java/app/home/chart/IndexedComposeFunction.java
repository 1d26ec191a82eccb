package app.home.chart;

import app.graphql.fragment.RecordPhotoFields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndexedComposeFunction implements Function2 {
    public final int $index;

    /**
     * photoKey is not stored; only index reaches photoItemScoped, whose first argument is always
     * null.
     */
    public IndexedComposeFunction(RecordPhotoFields photoKey, int index) {
        this.$index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeTabDayCardKtKt.PhotoItem(null, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1));
        return Unit.INSTANCE;
    }
}
