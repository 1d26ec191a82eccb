package app.home.chart

import app.core.Result

/**
 * The state of two loads together: an error in either wins, then a load still running, then one
 * not started; when both succeeded, the second result.
 */
internal fun Result<*>.and(other: Result<*>): Result<*> = when {
    this is Result.ErrorState -> this
    other is Result.ErrorState -> other
    isLoading || other.isLoading -> Result.LoadingState
    isIdle || other.isIdle -> Result.IdleState
    else -> other
}
