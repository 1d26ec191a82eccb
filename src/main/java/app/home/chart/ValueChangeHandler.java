/*
 * Function1 that draws one chart item: the constructor captures the rect processor, segment list,
 * geometry values and style settings. invoke forwards them, with its argument cast to z0.f_2, to
 * ChartItemDrawer.draw and returns that call's result. The object holds no state beyond these
 * final fields.
 */
package app.home.chart;

import app.chart.ChartRectsProcessor;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ValueChangeHandler implements Function1 {
    public final ChartRectsProcessor $processor;
    public final boolean $isVisible;
    public final Float $yHorizontalOffset;
    public final List $segments;
    public final boolean $inverted;
    public final boolean $highlighted;
    public final w0.f_2 $origin;
    public final boolean $filled;
    public final w0.f_2 $size;
    public final ChartStyle $style;
    public final w0.f_2 $labelOffset;
    public final boolean $rounded;
    public final float $strokeWidth;
    public final float $cornerRadius;
    public final w0.f_2 $labelSize;
    public final float $alpha;

    /**
     * Stores the sixteen values as given; the boxed yHorizontalOffset may be null and is not
     * checked here.
     */
    public ValueChangeHandler(ChartRectsProcessor processor, boolean isVisible, Float yHorizontalOffset, List segments,
            boolean inverted, boolean highlighted, w0.f_2 origin, boolean filled, w0.f_2 size, ChartStyle style,
            w0.f_2 labelOffset, boolean rounded, float strokeWidth, float cornerRadius, w0.f_2 labelSize,
            float alpha) {
        this.$processor = processor;
        this.$isVisible = isVisible;
        this.$yHorizontalOffset = yHorizontalOffset;
        this.$segments = segments;
        this.$inverted = inverted;
        this.$highlighted = highlighted;
        this.$origin = origin;
        this.$filled = filled;
        this.$size = size;
        this.$style = style;
        this.$labelOffset = labelOffset;
        this.$rounded = rounded;
        this.$strokeWidth = strokeWidth;
        this.$cornerRadius = cornerRadius;
        this.$labelSize = labelSize;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj) {
        // The four w0.f_2 values share one type and the three float values another, so their order
        // here must match draw's parameters exactly; a swap would still compile but would pass the
        // wrong values.
        return ChartItemDrawer.draw(this.$processor, this.$isVisible, this.$yHorizontalOffset, this.$segments, this.$inverted, this.$highlighted, this.$origin, this.$filled, this.$size, this.$style, this.$labelOffset, this.$rounded, this.$strokeWidth, this.$cornerRadius, this.$labelSize, this.$alpha, (z0.f_2) obj);
    }
}
