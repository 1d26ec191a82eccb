/*
 * Turns a user and their chart records into plottable series in the chosen weight unit. It builds
 * one series from recorded weights and one from plan weights, and reads the target weight and plan
 * end date from the user fields. Every value is computed once, when the state is built.
 */
package app.home.chart

import app.graphql.FetchUserQuery
import app.graphql.fragment.ChartDataFields
import app.core.roundWeight
import app.core.weightOf as weightFrom
import app.mapping.resolveFallbackUnit
import app.timeline.BasicChartable
import app.timeline.PlottableLocalDate
import app.timeline.PlottableMeasurement
import app.timeline.normalizeDate
import app.timeline.normalizeValue
import app.core.WeightUnit
import app.core.convertTo
import co.touchlab.kermit.Logger
import paging.minDate
import kotlinx.datetime.LocalDate

data class ShareCardState(
    val user: FetchUserQuery.User,
    val chartData: List<ChartDataFields>,
    val unitMass: WeightUnit
) {

    /**
     * A record with no recorded weight, or with any null along the conversion chain, is dropped
     * rather than plotted.
     */
    val chartPoints: List<BasicChartable> = chartData.mapNotNull { record ->

        val date = LocalDate.parse(record.date, LocalDate.Formats.ISO)
        // Elvis binds tighter than <, so the date is compared with resolveFallbackUnit's result,
        // or with minDate when that is null; earlier records are skipped.
        if (date < user.userFields.resolveFallbackUnit() ?: LocalDate.minDate()) {
            return@mapNotNull null
        }

        // The weight is converted to unitMass before roundWeight is applied with 1, so rounding
        // happens in the displayed unit.
        val roundedWeight = record.record?.weightFrom()?.convertTo(unitMass)?.let { roundWeight(it, 1) }
        roundedWeight?.let {
            BasicChartable(
                PlottableLocalDate(date.normalizeDate()),
                PlottableMeasurement(it.normalizeValue())
            )
        }
    }
    /**
     * Plan points skip the date cutoff above, so this series can start earlier than chartPoints.
     */
    val weightPoints = chartData.mapNotNull { record ->
        record.plan?.weightFrom()?.convertTo(unitMass)?.let {
            BasicChartable(
                PlottableLocalDate(LocalDate.parse(record.date, LocalDate.Formats.ISO).normalizeDate()),
                PlottableMeasurement(roundWeight(it, 1).normalizeValue())
            )
        }
    }
    val targetWeight = user.userFields.latestRecord?.weight?.weightFrom()?.convertTo(unitMass)
    /**
     * An unparsable end date is logged as a warning and becomes null instead of throwing.
     */
    val planEndDate = user.userFields.planEndDate?.let { planEndDate ->
        runCatching {
            LocalDate.parse(planEndDate, LocalDate.Formats.ISO)
        }.onFailure {
            Logger.w("Error parsing plan end date: $planEndDate", it, "ShareCardState")
        }.getOrNull()
    }
}
