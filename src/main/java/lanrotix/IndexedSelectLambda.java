/*
 * Binds an index, a coroutine scope, a selection callback and two Option values to a one-argument
 * function. The function forwards them, plus its argument, to LanroTixKt.dispatchScrollAction.
 */
package lanrotix;

import settings.Option;

import coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

public final class IndexedSelectLambda implements Function1 {
    public final int index;

    public final CoroutineScope options;

    public final Function1 onSelect;

    public final Option first;

    public final Option second;

    public IndexedSelectLambda(int index, CoroutineScope options, Function1 onSelect, Option first,
                        Option second) {
        this.index = index;
        this.options = options;
        this.onSelect = onSelect;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to Integer first, so an argument of any other type throws
        // ClassCastException before dispatch.
        return LanroTixKt.dispatchScrollAction(index, options, onSelect, first, second, (Integer) p1);
    }
}
