/*
 * Turns the signed-in user's chart data into dated weight points converted to the unit from
 * resolveMassUnit. It also resolves start dates and start weights from profile fields, each with
 * its own fallback order.
 */
package app.mapping

import kotlinx.datetime.LocalDate
import app.core.convertTo
import app.core.defaultWeightUnit
import app.core.measureOf
import app.core.parseWeightUnit
import app.core.roundWeight
import app.core.toUnit
import app.graphql.FetchMeQuery
import app.graphql.fragment.ChartDataFields
import app.graphql.fragment.MeFields
import app.graphql.fragment.UserFields
import app.model.ChartDataRecord
import units.Weight
import units.WeightUnit
import paging.toLocalDateTimeDefault

/**
 * Items without a plan value are dropped, so the !! below cannot fail; each value is converted to
 * the unit and passed to roundWeight with 1.
 */
fun FetchMeQuery.Me.toMassEntries(): List<ChartDataRecord> {
    val unit = meFields.resolveMassUnit()
    return itemsOf()
        .filter { it.plan != null }
        .map { ChartDataRecord(it.parseUnit(), measureOf(it.plan!!).toUnit(unit).roundWeight(1)) }
}

/**
 * Same as the mass list but reads the record value instead of plan.
 */
fun FetchMeQuery.Me.toVolumeEntries(): List<ChartDataRecord> {
    val unit = meFields.resolveMassUnit()
    return itemsOf()
        .filter { it.record != null }
        .map { ChartDataRecord(it.parseUnit(), measureOf(it.record!!).toUnit(unit).roundWeight(1)) }
}

fun FetchMeQuery.Me.itemsOf(): List<ChartDataFields> = chartData.map { it.chartDataFields }

fun ChartDataFields.parseUnit(): LocalDate = LocalDate.parse(date, LocalDate.Formats.ISO)

/**
 * Tries journeyStartDate, then the ISO planStartDate, then the date part of startAt; null only
 * when all three are missing.
 */
fun MeFields.resolveUnit(): LocalDate? =
    journeyStartDate
        ?: planStartDate?.let { LocalDate.parse(it, LocalDate.Formats.ISO) }
        ?: startAt?.toLocalDateTimeDefault()?.date

fun UserFields.resolveFallbackUnit(): LocalDate? =
    journeyStartDate ?: planStartDate?.let { LocalDate.parse(it, LocalDate.Formats.ISO) }

fun MeFields.resolveAmount(): Weight? =
    (journeyStartWeight ?: startWeight)?.let(::measureOf)?.let { it.convertTo(resolveMassUnit()) }

fun UserFields.resolveValue(): Weight? =
    (journeyStartWeight ?: startWeight)?.let(::measureOf)

// Falls back to the default unit when the user has none set or it cannot be parsed.
fun MeFields.resolveMassUnit(): WeightUnit =
    unitWeight?.let { parseWeightUnit(it) } ?: WeightUnit.defaultWeightUnit()
