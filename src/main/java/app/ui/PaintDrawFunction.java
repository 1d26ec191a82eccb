/*
 * One-argument draw callback that keeps a Fragments object, brush, stroke width, color and length,
 * and passes them with its argument to ArrowKt.drawArrow.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import x0.c1_2;

public final class PaintDrawFunction implements Function1 {
    public final Fragments fragments;
    public final c1_2 brush;
    public final float strokeWidth;
    public final long color;
    public final float length;

    public PaintDrawFunction(Fragments fragments, c1_2 brush, float strokeWidth, long color, float length) {
        this.fragments = fragments;
        this.brush = brush;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.length = length;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a z0.f_2, or the cast throws; drawArrow's result is returned.
        return ArrowKt.drawArrow(this.fragments, this.brush, this.strokeWidth, this.color, this.length, (z0.f_2)p1);
    }
}
