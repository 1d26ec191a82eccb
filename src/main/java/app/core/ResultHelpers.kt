package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Calls the action with the data of each SuccessState; every item still passes downstream.
 */
inline fun <T> Flow<Result<T>>.onSuccess(crossinline action: suspend (T) -> Unit): Flow<Result<T>> =
    onEach { if (it is Result.SuccessState) action(it.data) }

/**
 * Calls the action once the request has an outcome, SuccessState or ErrorState; loading and idle
 * states pass without it.
 */
inline fun <T> Flow<Result<T>>.onResult(crossinline action: suspend (Result<T>) -> Unit): Flow<Result<T>> =
    onEach { if (it is Result.SuccessState || it is Result.ErrorState) action(it) }
