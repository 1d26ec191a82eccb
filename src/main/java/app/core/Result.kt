/*
 * Models the states of a load: idle, loading, success with data and a cache flag, or error text.
 * Callers can test, unwrap, transform or pair these states.
 */
package app.core

sealed class Result<out T> {
    data object IdleState : Result<Nothing>()
    data object LoadingState : Result<Nothing>()
    data class SuccessState<out T>(val data: T, val isFromCache: Boolean = false) : Result<T>()
    data class ErrorState(val error: String) : Result<Nothing>()

    /** The short names some callers use for the states. */
    companion object {
        // Getters: a stored copy would be read while IdleState is still being initialised (null).
        val Idle get() = IdleState
        val Loading get() = LoadingState
        fun Error(error: String) = ErrorState(error)
    }

    val isSuccess: Boolean
        get() = this is SuccessState
    val isIdle: Boolean
        get() = this is IdleState
    val isLoading: Boolean
        get() = this is LoadingState
    val isError: Boolean
        get() = this is ErrorState
    val dataOrNull: T?
        get() = (this as? SuccessState)?.data

    /**
     * Non-success states pass through unchanged. Success maps its data, but isFromCache resets to
     * false.
     */
    fun <R> map(mapper: (T) -> R): Result<R> {
        return when (this) {
            is IdleState -> IdleState
            is LoadingState -> LoadingState
            is ErrorState -> ErrorState(error)
            is SuccessState -> SuccessState(mapper(data))
        }
    }

    /**
     * Pairs two states in a fixed order. Loading on this side wins first, then this side's error,
     * then the second side's loading or error. Idle with Success gives Idle. For example,
     * Success(1) merged with Success("a") gives Success(1 to "a") with isFromCache false.
     */
    fun <S> merge(second: Result<S>): Result<Pair<T, S>> {
        return when (this) {
            is IdleState -> when (second) {
                is IdleState -> IdleState
                is LoadingState -> LoadingState
                is ErrorState -> second
                is SuccessState -> IdleState
            }

            is LoadingState -> LoadingState
            is ErrorState -> this
            is SuccessState -> when (second) {
                is IdleState -> IdleState
                is LoadingState -> LoadingState
                is ErrorState -> second
                is SuccessState -> SuccessState(data to second.data)
            }
        }
    }
}
