package charts

/** The timeline chart draws the same series as the line chart. */
typealias Series = chart.Series
