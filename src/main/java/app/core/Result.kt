package app.core

sealed class Result {
    data object Idle : Result()
    data object Loading : Result()
    data class Success(val data: Any?, val isFromCache: Boolean = false) : Result()
    data class Error(val error: String) : Result()

    val isSuccess: Boolean
        get() = this is Success
    val isIdle: Boolean
        get() = this is Idle
    val isLoading: Boolean
        get() = this is Loading
    val isError: Boolean
        get() = this is Error
    val dataOrNull: Any?
        get() = (this as? Success)?.data

    /**
     * The mapped Success always has isFromCache false, because the flag is not carried over.
     */
    fun map(mapper: (Any?) -> Any?): Result {
        return when (this) {
            is Idle -> Idle
            is Loading -> Loading
            is Error -> Error(error)
            is Success -> Success(mapper(data))
        }
    }

    /**
     * A left Loading always wins and a left Error is kept. Otherwise a right Error or Loading
     * wins, and Idle with Success stays Idle. Two Successes pair their data, e.g. Success(1)
     * merged with Success(2) gives Success(1 to 2).
     */
    fun merge(second: Result): Result {
        return when (this) {
            is Idle -> when (second) {
                is Idle -> Idle
                is Loading -> Loading
                is Error -> second
                is Success -> Idle
            }

            is Loading -> Loading
            is Error -> this
            is Success -> when (second) {
                is Idle -> Idle
                is Loading -> Loading
                is Error -> second
                is Success -> Success(data to second.data)
            }
        }
    }
}
