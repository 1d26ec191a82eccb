package widget

import core.convertTo
import core.toWeight
import core.toWeightUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate

import mapping.entryDate
import mapping.targetWeight
import mapping.toPlan

import paging.CrossPlatformUtils
import mathkit.today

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
            // transformLatest cancels the inner collection whenever the login status changes, so
            // logging out stops the meFlow collection.
            return repository.getLoggedInFlow().transformLatest { loggedIn ->
                // Nothing is emitted while logged out
                val flow = if (!loggedIn) {
                    emptyFlow<WidgetState>()
                } else {
                    repository.meFlow()
                        .distinctUntilChanged()
                        .map { me ->
                            val unit = me?.profile?.weightUnit?.toWeightUnit() ?: WeightUnit.default()
                            // Read once per mapping, so all records share one createdAt and every
                            // today comparison uses the same day.
                            val now = Clock.System.now()
                            val localDate = LocalDate.today()
                            val plan = toPlan(me)
                            // Entries without a weight are dropped, and a null user yields an
                            // empty list.
                            val records = me?.entries?.mapNotNull { item ->
                                val id = UUID.randomUUID()
                                val date = entryDate(item.entry)
                                item.entry.weight?.toWeight()?.convertTo(unit)?.let { weight ->
                                    Record(
                                        id = id,
                                        date = date,
                                        weight = weight,
                                        createdAt = now,
                                        note = null,
                                        source = null,
                                        externalId = null,
                                        deletedAt = null,
                                    )
                                }
                            } ?: emptyList()
                            // Only the first entry dated today counts if several share that date.
                            val todayWeight = me?.entries
                                ?.firstOrNull { entryDate(it.entry) == localDate }
                                ?.entry?.weight?.toWeight()?.convertTo(unit)
                            // Most recent entry that has a weight
                            val lastWeight = me?.entries
                                ?.lastOrNull { it.entry.weight != null }
                                ?.entry?.weight?.toWeight()?.convertTo(unit)
                            // Uses the same lookup as todayWeight but reads the trend weight. It
                            // is null when today has no entry or no trend value.
                            val todayTrendWeight = me?.entries
                                ?.firstOrNull { entryDate(it.entry) == localDate }
                                ?.entry?.trendWeight?.toWeight()?.convertTo(unit)
                            val planStartWeight = plan?.startWeight
                            val planEndWeight = plan?.endWeight
                            val targetWeight = me?.profile?.let { targetWeight(it) }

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
                emitAll(flow)
            }
        }
    }
}
