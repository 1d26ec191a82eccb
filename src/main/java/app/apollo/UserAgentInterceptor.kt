/*
 * Adds a User-Agent header to every request before passing it down the chain, built from the app
 * config as name/version(code) platform. For example, versionName 1.2, code 34 and platform
 * ANDROID give ExampleApp/1.2(34) Android.
 */
package app.apollo

import app.sync.AppConfig
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

class UserAgentInterceptor(
    val configuration: AppConfig,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val newRequest = request.newBuilder()
            .addHttpHeader("User-Agent", "ExampleApp/" + configuration.versionName + "(" + configuration.versionCode + ") " + configuration.platform.name.lowercase().capitalize())
            .build()

        return chain.proceed(newRequest)
    }
}
