/*
 * Adds bearer authorization to Apollo GraphQL requests and refreshes the access token before and
 * after the call. For operations not in the exempt list, it refreshes first when the stored expiry
 * is missing or past, then attaches the token if it is present and unexpired. An unauthenticated
 * response triggers one more refresh and a single retry, unless the refresh reports an invalid
 * refresh token. The shared session, guarded by refreshMutex, lets concurrent requests wait on one
 * refresh.
 */
package app.apollo

import app.core.ApiError
import app.core.isUnauthenticated
import app.sync.DataRepository
import app.sync.TokenStore
import arrow.core.Either
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AuthInterceptor(
    private val secureStorage: TokenStore,
    ) : ApolloInterceptor, KoinComponent {
    /**
     * Latest refresh job. A completed job is replaced on the next refresh, and a running one is
     * reused.
     */
    var session: Deferred<*>? = null

    /**
     * For these operation names retryConsumed is true, so they get neither the up-front refresh
     * nor the retry.
     */
    private val authExemptOperations = listOf(
        "RefreshToken",
        "SignInWithApple",
        "SignInWithGoogle",
        "SignInWithMagicLink",
        "SignInAnonymous",
        "FetchIsMembershipGiftEnabled"
    )

    private val store: DataRepository by inject()

    private val refreshMutex = Mutex()

    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val retryConsumed = request.operation.name() in authExemptOperations

        return flow {
            if (!retryConsumed) {
                // Refresh only when the stored token is missing an expiry or has expired
                val currentExpiry = secureStorage.accessTokenExpiry
                if (currentExpiry == null || currentExpiry <= Clock.System.now()) {
                    refreshMutex.withLock {
                        // Starts a refresh when none exists or the last one has completed, and
                        // otherwise keeps the running one so concurrent callers share it.
                        session = if (session?.isCompleted == true) store.launchTokenRefresh() else session ?: store.launchTokenRefresh()
                    }
                }
                // Waits even when another request started the refresh, so the token read below
                // comes after it.
                session?.join()
            }

            // Proactive credential check
            val expiry = secureStorage.accessTokenExpiry
            val token = secureStorage.accessToken

            // Without a valid token the request is sent with no Authorization header.
            val responses = if (expiry == null || expiry <= Clock.System.now() || token == null) {
                chain.proceed(request)
            } else {
                chain.proceed(
                    request.newBuilder()
                        .addHttpHeader("Authorization", "Bearer $token")
                        .build()
                )
            }

            emitAll(responses)
        }.flatMapConcat { response ->

            if (response.isUnauthenticated() && !retryConsumed) {
                refreshMutex.withLock {
                    session = if (session?.isCompleted == true) store.launchTokenRefresh() else session ?: store.launchTokenRefresh()
                }

                val result = session!!.await()
                // A Left holding a ServerError with this exact message ends retrying and passes
                // the original unauthenticated response on.
                if (result is Either.Left<*> && result.value is ApiError.ServerError && (result.value as ApiError.ServerError).displayMessage == "Invalid refresh token") {
                    return@flatMapConcat flowOf(response)
                }

                // Retry once with fresh token
                val retryToken = secureStorage.accessToken

                // The retried responses are not checked again, so each request is retried at most
                // once.
                return@flatMapConcat chain.proceed(
                    request.newBuilder()
                        .addHttpHeader("Authorization", "Bearer $retryToken")
                        .build()
                )
            }

            // Success or non-auth error
            flowOf(response)
        }
    }
}
