/*
 * Keeps a reminder listener in step with login state and cached settings. While logged in, it
 * reads settings from cache only and derives the reminder time and whether today's chart entry
 * lacks a record. It forwards that time, or null, each time the pair changes; logging out sends
 * null.
 */
package app.sync

import com.apollographql.cache.normalized.FetchPolicy
import app.mapping.parseUnit
import paging.today
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDate

/**
 * Holds no fields, so all work starts in the constructor and runs as long as coroutineScope lives.
 */
class ReminderSync(
    dataRepository: DataRepository,
    coroutineScope: CoroutineScope,
    remindersService: UiEventListener,
) {

    init {
        dataRepository
            .getLoggedInFlow()
            .transformLatest {
                if (it) {
                    val settingsFlow = dataRepository
                        .observeSettingsFlow(FetchPolicy.CacheOnly)
                        .filterNotNull()

                    emitAll(
                        flow {
                            settingsFlow.collect { meData ->
                                val reminderFlag = meData.meFields.remindersEnabled ?: false
                                val todayChartDataRecord =
                                    meData.chartData.firstOrNull {
                                        it.chartDataFields.parseUnit() ==
                                                LocalDate.today()
                                    }?.chartDataFields?.record

                                // The reminder is shown only while nothing has been recorded for today.
                                val remindVisible = reminderFlag && todayChartDataRecord == null
                                // Pairing time with visibility lets distinctUntilChanged drop
                                // settings updates where neither value changed.
                                emit(meData.meFields.remindersTime to remindVisible)
                            }
                        }
                            .distinctUntilChanged()
                            .onEach { (reminderTimestamp, remindVisible) ->
                                remindersService.onEvent(reminderTimestamp.takeIf {
                                    // When the reminder is hidden, takeIf yields null, so the
                                    // listener receives null instead of a time.
                                    remindVisible
                                })
                            }
                    )
                } else {
                    // Null clears any reminder on logout, and emptyFlow then ends this branch.
                    remindersService.onEvent(null)
                    emitAll(emptyFlow())
                }
            }
            .launchIn(coroutineScope)
    }
}
