/*
 * Restart block for the PhotoItem composable: Compose calls invoke with a Composer, and it re-runs
 * PhotoItem with the captured photo fields and flags, then returns Unit.
 */
package app.home.chart;

import app.graphql.fragment.RecordPhotoFields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IndexedComposeFunction implements Function2 {
    public final int $index;
    public final RecordPhotoFields $photoKey;

    /**
     * photoKey and index are stored; both reach photoItemScoped, whose first argument is the
     * captured photoKey.
     */
    public IndexedComposeFunction(RecordPhotoFields photoKey, int index) {
        this.$photoKey = photoKey;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored int is used as the flag argument, with bit 0 forced on before
        // updateChangedFlags; the second invoke argument is ignored.
        HomeTabDayCardKtKt.PhotoItem(this.$photoKey, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$index | 1));
        return Unit.INSTANCE;
    }
}
