package app.home.chart;

import app.model.PhotoKey;

import d0.l_2;

import kotlin.jvm.functions.Function2;

public final class IndexedComposeFunction implements Function2 {
    public final int $index;

    /**
     * photoKey is not stored; only index reaches photoItemScoped, whose first argument is always
     * null.
     */
    public IndexedComposeFunction(PhotoKey photoKey, int index) {
        this.$index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return HomeTabDayCardKt.photoItemScoped(null, this.$index, (l_2) obj, (Integer) obj2);
    }
}
