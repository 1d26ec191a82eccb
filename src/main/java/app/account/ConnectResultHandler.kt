/*
 * Maps each credential result from the connect flow into Google connect mutation results. A
 * success is replaced by the repository's id-token sign-up flow, and error, idle and loading
 * states pass through as their counterparts.
 */
package app.account

import app.core.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import paging.IdTokenCredential
import app.graphql.ConnectWithGoogleMutation

internal class ConnectResultHandler(
    private val viewModel: ProfileSetupViewModel,
    private val provider: String
) : suspend (FlowCollector<Result<ConnectWithGoogleMutation.Data>>, Result<*>) -> Unit {

    /**
     * Success data is cast to IdTokenCredential, so any other payload throws. emitAll forwards
     * every sign-up item before the next upstream result is handled.
     */
    override suspend operator fun invoke(collector: FlowCollector<Result<ConnectWithGoogleMutation.Data>>, result: Result<*>) = when (result) {
        is Result.SuccessState -> collector.emitAll(
            viewModel.repository.signUpWithIdToken(
                (result.data as IdTokenCredential).idToken,
                provider
            )
        )

        is Result.ErrorState -> collector.emit(Result.ErrorState(result.error))
        // IdleState and LoadingState are matched as objects and re-emitted as Result.Idle and
        // Result.Loading.
        Result.IdleState -> collector.emit(Result.Idle)
        Result.LoadingState -> collector.emit(Result.Loading)
    }
}
