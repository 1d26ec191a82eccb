/*
 * Maps each stage of fetching an ID token onto the Apple connection results: a token is exchanged
 * through the repository's sign-in, and the other stages pass through as the matching results.
 */
package app.account

import app.core.Result
import app.graphql.ConnectWithAppleMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import paging.IdTokenCredential

internal class CollectConnectionState(
    private val viewModel: ProfileSetupViewModel,
    private val provider: String
) : suspend (FlowCollector<Result<ConnectWithAppleMutation.Data>>, Result<IdTokenCredential>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Result<ConnectWithAppleMutation.Data>>, state: Result<IdTokenCredential>) {
        when (state) {
            is Result.SuccessState -> {
                // Relays every result of the sign-in flow to the collector, not just its last.
                collector.emitAll(viewModel.repository.signInWithIdToken(state.data.idToken, provider))
            }

            Result.IdleState -> {
                collector.emit(Result.Idle)
            }

            Result.LoadingState -> {
                collector.emit(Result.Loading)
            }

            is Result.ErrorState -> {
                collector.emit(Result.Error(state.error))
            }
        }
    }
}
