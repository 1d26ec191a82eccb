/*
 * Turns the repository's login state and current-user data into WidgetState values for the widget.
 * flowFor restarts its pipeline on each login change, using a null user while logged out. It maps
 * each user snapshot into chart records, today's values, plan bounds and a target weight, with
 * weights converted to the user's unit. Duplicate states are dropped, and results are debounced so
 * quick bursts settle into one emission.
 */
package widget

import app.core.convertTo
import app.core.parseWeightUnit
import app.core.defaultWeightUnit
import app.core.weightOf as toWeight

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate

import app.mapping.parseUnit as entryDate
import app.mapping.toDomainRecord

import paging.CrossPlatformUtils
import paging.today

import measure.WeightUnit

import app.model.Record

import app.sync.DataRepository
import app.sync.UserPreferences

import java.util.UUID

class WidgetDataSource(
    private val repository: DataRepository,
    private val coroutineScope: CoroutineScope,
    private val userPreferences: UserPreferences,
    private val crossPlatformUtils: CrossPlatformUtils,
) {
    companion object {
        @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
        fun flowFor(repository: DataRepository): Flow<WidgetState> {
            // transformLatest cancels the running user pipeline when the login flag changes, so a
            // logout stops observing the previous user.
            return repository.getLoggedInFlow().transformLatest { loggedIn ->
                // While logged out the state is built as for a null user
                val flow = run {
                    (if (!loggedIn) flowOf(null) else repository.observeMe())
                        .distinctUntilChanged()
                        .map { me ->
                            val unit = me?.meFields?.unitWeight?.parseWeightUnit() ?: WeightUnit.defaultWeightUnit()
                            // Taken once per snapshot, so every record built from it shares one
                            // createdAt.
                            val now = Clock.System.now()
                            // Today's date is fixed for each snapshot and is only recomputed when
                            // the user data emits again.
                            val localDate = LocalDate.today()
                            val plan = me.toDomainRecord()
                            // mapNotNull drops entries whose record has no weight; a null user or
                            // null chart data gives an empty list.
                            val records = me?.chartData?.mapNotNull { item ->
                                val id = UUID.randomUUID()
                                val date = item.chartDataFields.entryDate()
                                item.chartDataFields.record?.toWeight()?.convertTo(unit)?.let { weight ->
                                    Record(
                                        id = id,
                                        date = date,
                                        weight = weight,
                                        createdAt = now,
                                        healthKitId = null,
                                        healthConnectId = null,
                                        targetDiff = null,
                                        caption = null,
                                        deletedAt = null,
                                    )
                                }
                            } ?: emptyList()
                            // Takes the first entry dated today; if several share the date, the
                            // later ones are ignored.
                            val todayWeight = me?.chartData
                                ?.firstOrNull { it.chartDataFields.entryDate() == localDate }
                                ?.chartDataFields?.record?.toWeight()?.convertTo(unit)
                            // Most recent entry that has a weight
                            val lastWeight = me?.chartData
                                ?.lastOrNull { it.chartDataFields.record != null }
                                ?.chartDataFields?.record?.toWeight()?.convertTo(unit)
                            // Uses the same lookup as todayWeight but reads the plan weight of the
                            // chart data. It is null when today has no entry or no plan value.
                            val todayTrendWeight = me?.chartData
                                ?.firstOrNull { it.chartDataFields.entryDate() == localDate }
                                ?.chartDataFields?.plan?.toWeight()?.convertTo(unit)
                            val planStartWeight = plan?.startingWeight
                            val planEndWeight = plan?.endWeight
                            val targetWeight = me?.meFields?.targetWeight?.toWeight()?.convertTo(unit)

                            WidgetState(
                                localDate,
                                records,
                                plan,
                                todayWeight,
                                lastWeight,
                                todayTrendWeight,
                                planStartWeight,
                                planEndWeight,
                                targetWeight,
                            )
                        }
                        .distinctUntilChanged()
                        .debounce(2000)
                }
                // Forwards this pipeline's states until the next login change cancels it.
                emitAll(flow)
            }
        }
    }
}
