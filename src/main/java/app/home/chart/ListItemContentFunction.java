/*
 * Restart block for the WeightsChartLina composable: the constructor captures every argument of
 * one call, including four change-flag ints and two default masks, and invoke replays that call
 * with whatever Composer Compose supplies. Nothing is computed here; each field is read once per
 * invoke, in the same order as WeightsChartLina's parameters. The second invoke argument is
 * ignored and the result is always Unit.
 */
package app.home.chart;

import androidx.compose.foundation.layout.PaddingValues;

import kotlinx.datetime.LocalDate;

import androidx.compose.ui.Modifier;

import app.timeline.WeightChartPoint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

/**
 * Every field is final and set only by the constructor, so a replay always uses the values
 * captured when this object was created, even if the caller's state has changed since.
 */
public final class ListItemContentFunction implements Function2 {
    public final List $items;
    public final List $weeklyAverages;
    public final LocalDate $rangeStart;
    public final int $daysRange;
    public final float $zoomLevel;
    /**
     * Boxed Integer fields such as this one, $averageWindow and $cursorNodeNumber can hold null,
     * which is stored and forwarded without any check.
     */
    public final Integer $goalWeight;
    public final List $markers;
    public final LocalDate $rangeEnd;
    public final ChartSelectionMode $settings;
    public final boolean $isLoading;
    public final boolean $isAverageMode;
    public final Integer $averageWindow;
    public final boolean $showsGradient;
    public final boolean $showsGoalLine;
    public final boolean $showsLabels;
    public final boolean $showsGrid;
    public final List $labels;
    public final LocalDate $selectedDate;
    public final boolean $isScrollable;
    public final boolean $isInteractive;
    public final io.nacular.measured.units.Measure $entries;
    public final LocalDate $today;
    public final boolean $showsToday;
    public final Integer $cursorNodeNumber;
    public final boolean $isCompact;
    public final LocalDate $focusDate;
    public final PointSize $state;
    public final WeightChartPoint $model;
    public final PaddingValues $primaryColors;
    public final PaddingValues $secondaryColors;
    public final WeightsChartColors $style;
    public final io.nacular.measured.units.Mass $weightUnit;
    /**
     * The three callbacks and the content lambda are forwarded by reference; invoke never calls
     * them itself.
     */
    public final Function1 $onSelect;
    public final Function1 $onScroll;
    public final Function1 $onZoom;
    public final Function3 $content;
    public final Modifier $modifier;
    /**
     * $changed through $changed3 hold the caller's change-tracking bits, and each passes through
     * updateChangedFlags on replay; only the first has bit 0 set beforehand. For example, a
     * captured $changed of 0 goes in as 1, while a $changed1 of 0 goes in as 0.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $changed3;
    /**
     * The two default masks are forwarded exactly as received, without updateChangedFlags, unlike
     * the change-flag ints.
     */
    public final int $default;
    public final int $default1;

    /**
     * Stores each argument without copying or checking it; the lists are kept by reference, so
     * later changes the caller makes to them are visible at replay.
     */
    public ListItemContentFunction(List items, List weeklyAverages, LocalDate rangeStart, int daysRange, float zoomLevel,
            Integer goalWeight, List markers, LocalDate rangeEnd, ChartSelectionMode settings, boolean isLoading,
            boolean isAverageMode, Integer averageWindow, boolean showsGradient, boolean showsGoalLine,
            boolean showsLabels, boolean showsGrid, List labels, LocalDate selectedDate, boolean isScrollable,
            boolean isInteractive, io.nacular.measured.units.Measure entries, LocalDate today, boolean showsToday, Integer cursorNodeNumber,
            boolean isCompact, LocalDate focusDate, PointSize state, WeightChartPoint model, PaddingValues primaryColors,
            PaddingValues secondaryColors, WeightsChartColors style, io.nacular.measured.units.Mass weightUnit, Function1 onSelect, Function1 onScroll, Function1 onZoom,
            Function3 content, Modifier modifier, int changed, int changed1, int changed2, int changed3, int defaults,
            int defaults1) {
        this.$items = items;
        this.$weeklyAverages = weeklyAverages;
        this.$rangeStart = rangeStart;
        this.$daysRange = daysRange;
        this.$zoomLevel = zoomLevel;
        this.$goalWeight = goalWeight;
        this.$markers = markers;
        this.$rangeEnd = rangeEnd;
        this.$settings = settings;
        this.$isLoading = isLoading;
        this.$isAverageMode = isAverageMode;
        this.$averageWindow = averageWindow;
        this.$showsGradient = showsGradient;
        this.$showsGoalLine = showsGoalLine;
        this.$showsLabels = showsLabels;
        this.$showsGrid = showsGrid;
        this.$labels = labels;
        this.$selectedDate = selectedDate;
        this.$isScrollable = isScrollable;
        this.$isInteractive = isInteractive;
        this.$entries = entries;
        this.$today = today;
        this.$showsToday = showsToday;
        this.$cursorNodeNumber = cursorNodeNumber;
        this.$isCompact = isCompact;
        this.$focusDate = focusDate;
        this.$state = state;
        this.$model = model;
        this.$primaryColors = primaryColors;
        this.$secondaryColors = secondaryColors;
        this.$style = style;
        this.$weightUnit = weightUnit;
        this.$onSelect = onSelect;
        this.$onScroll = onScroll;
        this.$onZoom = onZoom;
        this.$content = content;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$changed3 = changed3;
        this.$default = defaults;
        this.$default1 = defaults1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are positional and many neighbours share a type, such as the runs of LocalDate
        // and boolean values. Reordering fields here or in the constructor would still compile but
        // would feed the wrong value to WeightsChartLina.
        WeightsChartLinaKt.WeightsChartLina(this.$items, this.$weeklyAverages, this.$rangeStart, this.$daysRange,
                this.$zoomLevel, this.$goalWeight, this.$markers, this.$rangeEnd, this.$settings, this.$isLoading,
                this.$isAverageMode, this.$averageWindow, this.$showsGradient, this.$showsGoalLine, this.$showsLabels,
                this.$showsGrid, this.$labels, this.$selectedDate, this.$isScrollable, this.$isInteractive,
                this.$entries, this.$today, this.$showsToday, this.$cursorNodeNumber, this.$isCompact,
                this.$focusDate, this.$state, this.$model, this.$primaryColors, this.$secondaryColors, this.$style, this.$weightUnit,
                this.$onSelect, this.$onScroll, this.$onZoom, this.$content, this.$modifier, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1),
                RecomposeScopeImplKt.updateChangedFlags(this.$changed2), RecomposeScopeImplKt.updateChangedFlags(this.$changed3),
                this.$default, this.$default1);
        return Unit.INSTANCE;
    }
}
