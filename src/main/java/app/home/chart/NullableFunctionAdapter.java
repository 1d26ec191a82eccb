package app.home.chart;

import kotlin.jvm.functions.Function1;

public final class NullableFunctionAdapter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // fails with a ClassCastException unless the argument is null
        if (obj != null) throw new ClassCastException();
        // The argument is ignored; injectDefault always gets null.
        return HomeTabDayCardKt.injectDefault(null);
    }
}
