package app.home.chart;

import E.C_2;

import Xa.q_2;

import androidx.compose.ui.Modifier;

import app.model.ChartModel;

import d0.l_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ya.n_2;

/**
 * Holds every argument of WeightsChart.weightsChart and replays them when invoked with a composer
 * and an int.
 */
public final class ListItemContentFunction implements Function2 {
    public final List $items;
    public final List $weeklyAverages;
    public final q_2 $rangeStart;
    public final int $daysRange;
    public final float $zoomLevel;
    public final Integer $goalWeight;
    public final List $markers;
    public final q_2 $rangeEnd;
    public final ChartSettings $settings;
    public final boolean $isLoading;
    public final boolean $isAverageMode;
    public final Integer $averageWindow;
    public final boolean $showsGradient;
    public final boolean $showsGoalLine;
    public final boolean $showsLabels;
    public final boolean $showsGrid;
    public final List $labels;
    public final q_2 $selectedDate;
    public final boolean $isScrollable;
    public final boolean $isInteractive;
    public final ha.c_2 $entries;
    public final q_2 $today;
    public final boolean $showsToday;
    public final Integer $cursorNodeNumber;
    public final boolean $isCompact;
    public final q_2 $focusDate;
    public final ChartState $state;
    public final ChartModel $model;
    public final C_2 $primaryColors;
    public final C_2 $secondaryColors;
    public final ChartStyle $style;
    public final Function1 $onSelect;
    public final Function1 $onScroll;
    public final Function1 $onZoom;
    public final n_2 $content;
    public final Modifier $modifier;
    /**
     * The four changed and two default ints follow the 36 value arguments and are passed through
     * unchanged.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $changed3;
    public final int $default;
    public final int $default1;

    /**
     * Parameters are taken and forwarded strictly by position. Many share a type: five are q_2
     * (rangeStart, rangeEnd, selectedDate, today, focusDate) and ten are boolean. Swapping two of
     * the same type still compiles but hands the chart the wrong value, so this order, the fields
     * and the call must change together.
     */
    public ListItemContentFunction(List items, List weeklyAverages, q_2 rangeStart, int daysRange, float zoomLevel,
            Integer goalWeight, List markers, q_2 rangeEnd, ChartSettings settings, boolean isLoading,
            boolean isAverageMode, Integer averageWindow, boolean showsGradient, boolean showsGoalLine,
            boolean showsLabels, boolean showsGrid, List labels, q_2 selectedDate, boolean isScrollable,
            boolean isInteractive, ha.c_2 entries, q_2 today, boolean showsToday, Integer cursorNodeNumber,
            boolean isCompact, q_2 focusDate, ChartState state, ChartModel model, C_2 primaryColors,
            C_2 secondaryColors, ChartStyle style, Function1 onSelect, Function1 onScroll, Function1 onZoom,
            n_2 content, Modifier modifier, int changed, int changed1, int changed2, int changed3, int defaults,
            int defaults1) {
        this.$items = items;
        this.$weeklyAverages = weeklyAverages;
        this.$rangeStart = rangeStart;
        this.$daysRange = daysRange;
        this.$zoomLevel = zoomLevel;
        // goalWeight, averageWindow and cursorNodeNumber are boxed Integers and can hold null.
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
        this.$onSelect = onSelect;
        this.$onScroll = onScroll;
        this.$onZoom = onZoom;
        this.$content = content;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$changed3 = changed3;
        // The parameter named defaults is kept in the field named $default.
        this.$default = defaults;
        this.$default1 = defaults1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to l_2 and the second to Integer; a null second argument
        // passes the cast, while any other type fails with a ClassCastException.
        return WeightsChart.weightsChart(this.$items, this.$weeklyAverages, this.$rangeStart, this.$daysRange,
                this.$zoomLevel, this.$goalWeight, this.$markers, this.$rangeEnd, this.$settings, this.$isLoading,
                this.$isAverageMode, this.$averageWindow, this.$showsGradient, this.$showsGoalLine, this.$showsLabels,
                this.$showsGrid, this.$labels, this.$selectedDate, this.$isScrollable, this.$isInteractive,
                this.$entries, this.$today, this.$showsToday, this.$cursorNodeNumber, this.$isCompact,
                this.$focusDate, this.$state, this.$model, this.$primaryColors, this.$secondaryColors, this.$style,
                this.$onSelect, this.$onScroll, this.$onZoom, this.$content, this.$modifier, this.$changed,
                this.$changed1, this.$changed2, this.$changed3, this.$default, this.$default1, (l_2) obj,
                (Integer) obj2);
    }
}
