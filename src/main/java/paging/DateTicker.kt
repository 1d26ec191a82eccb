package paging

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDate
import kotlin.time.Duration.Companion.minutes

/** The current date, emitted once and again each time the day changes (checked every minute). */
object DateTicker {
    val ticks: Flow<LocalDate> = flow {
        while (true) {
            emit(LocalDate.today())
            delay(1.minutes)
        }
    }.distinctUntilChanged()
}
