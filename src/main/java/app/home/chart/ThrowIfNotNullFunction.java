package app.home.chart;

import kotlin.jvm.functions.Function1;

public final class ThrowIfNotNullFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // fails with a ClassCastException unless the argument is null
        if (obj != null) throw new ClassCastException();
        // The argument is never used; inject always gets null.
        return HomeTabDayCardKt.inject(null);
    }
}
