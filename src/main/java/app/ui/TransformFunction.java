/*
 * One-argument draw callback that keeps colors, a highlight flag, chart rectangles, the chartable,
 * a dash pattern and a state object, and passes them with its argument to
 * ChartContent.drawPhaseBackground, returning its result.
 */
package app.ui;

import app.timeline.ChartRects;
import app.timeline.Chartable;

import kotlin.jvm.functions.Function1;

public final class TransformFunction implements Function1 {
    public final long backgroundColor;
    public final boolean highlighted;
    public final ChartRects rects;
    public final Chartable chartable;
    public final long lineColor;
    /**
     * Stored by reference, so edits its owner makes to the array show up in later draws.
     */
    public final float[] dashPattern;
    public final d0.D1_2 state;

    public TransformFunction(long backgroundColor, boolean highlighted, ChartRects rects, Chartable chartable, long lineColor, float[] dashPattern, d0.D1_2 state) {
        this.backgroundColor = backgroundColor;
        this.highlighted = highlighted;
        this.rects = rects;
        this.chartable = chartable;
        this.lineColor = lineColor;
        this.dashPattern = dashPattern;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        return ChartContent.drawPhaseBackground(this.backgroundColor, this.highlighted, this.rects, this.chartable, this.lineColor, this.dashPattern, this.state, (z0.f_2)p1);
    }
}
