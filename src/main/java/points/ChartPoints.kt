package points

import app.core.Weight
import app.timeline.PlottableLocalDate
import app.timeline.PlottableMeasurement
import kotlinx.datetime.LocalDate

// Hand on to the chart model in app.timeline under this package's names.

/** A chart point: from plotted x and y values, or from a date and a weight. */
typealias ChartPoint = app.timeline.BasicChartable

/** A plotted date on the x axis. */
typealias XValue = app.timeline.PlottableLocalDate

/** A plotted weight on the y axis. */
typealias YValue = app.timeline.PlottableMeasurement

/** The date as the chart plots it. */
fun dateToX(date: LocalDate): LocalDate = PlottableLocalDate.normalize(date)

/** The weight as the chart plots it. */
fun weightToY(weight: Weight): Weight = PlottableMeasurement.normalize(weight)
