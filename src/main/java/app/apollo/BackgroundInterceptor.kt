package app.apollo

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

/**
 * Runs mutations in the application scope, so a mutation that has been sent is finished (and its
 * result cached) even when the screen that started it stops collecting.
 */
class BackgroundInterceptor(
    private val coroutineScope: CoroutineScope,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        if (request.operation !is Mutation<*>) return chain.proceed(request)
        return flow {
            val responses = coroutineScope.async { chain.proceed(request).toList() }.await()
            responses.forEach { emit(it) }
        }
    }
}
