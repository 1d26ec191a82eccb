/*
 * Flow operators over Result streams: three taps run a side action on success data, loading states
 * or error text and pass every value on unchanged, while collectActive suspends until the first
 * success or error.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

inline fun <T> Flow<Result<T>>.onValue(crossinline action: suspend (T) -> Unit): Flow<Result<T>> =
    onEach { if (it is Result.SuccessState) action(it.data) }

inline fun <T> Flow<Result<T>>.onEmptyState(crossinline action: suspend () -> Unit): Flow<Result<T>> =
    onEach { if (it is Result.LoadingState) action() }

inline fun <T> Flow<Result<T>>.onStringValue(crossinline action: suspend (String) -> Unit): Flow<Result<T>> =
    onEach { if (it is Result.ErrorState) action(it.error) }

/**
 * Passes on only success or error values; any other state is dropped.
 */
class ActiveValueCollector<T>(private val collector: FlowCollector<Result<T>>) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess || value.isError) collector.emit(value)
    }
}

// Waits for the first value that is either a success or an error.
suspend fun <T> Flow<Result<T>>.collectActive(): Result<T> =
    object : Flow<Result<T>> {
        override suspend fun collect(collector: FlowCollector<Result<T>>) {
            // first() cancels after one forwarded value and throws NoSuchElementException if the
            // source ends without one.
            this@collectActive.collect(ActiveValueCollector(collector))
        }
    }.first()
