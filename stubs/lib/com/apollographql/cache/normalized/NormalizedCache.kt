// Stand-in: the incubating normalized cache (com.apollographql.cache) is not served here. These
// extensions hold only what the app calls and hand on to the classic Apollo 4 normalized cache.
package com.apollographql.cache.normalized

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.MutableExecutionOptions
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo.cache.normalized.apolloStore as classicApolloStore
import com.apollographql.apollo.cache.normalized.doNotStore as classicDoNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy as classicFetchPolicy
import com.apollographql.apollo.cache.normalized.isFromCache as classicIsFromCache
import com.apollographql.apollo.cache.normalized.memoryCacheOnly as classicMemoryCacheOnly
import com.apollographql.apollo.cache.normalized.optimisticUpdates as classicOptimisticUpdates
import com.apollographql.apollo.cache.normalized.store as classicStore
import com.apollographql.apollo.cache.normalized.watch as classicWatch

typealias FetchPolicy = com.apollographql.apollo.cache.normalized.FetchPolicy

fun ApolloClient.Builder.store(store: ApolloStore, writeToCacheAsynchronously: Boolean = false): ApolloClient.Builder =
    classicStore(store.classicStore, writeToCacheAsynchronously)

/**
 * Each read wraps the client's classic store in a new ApolloStore, so two reads give different
 * objects, and the metadataGenerator and recordMerger handed to store() come back null.
 */
val ApolloClient.apolloStore: ApolloStore
    get() = ApolloStore(classicApolloStore)

fun <T> MutableExecutionOptions<T>.fetchPolicy(fetchPolicy: FetchPolicy): T = classicFetchPolicy(fetchPolicy)

fun <T> MutableExecutionOptions<T>.doNotStore(doNotStore: Boolean): T = classicDoNotStore(doNotStore)

fun <T> MutableExecutionOptions<T>.memoryCacheOnly(memoryCacheOnly: Boolean): T = classicMemoryCacheOnly(memoryCacheOnly)

fun <D : Query.Data> ApolloCall<D>.watch(): Flow<ApolloResponse<D>> = classicWatch()

fun <D : Mutation.Data> ApolloCall<D>.optimisticUpdates(data: D): ApolloCall<D> = classicOptimisticUpdates(data)

val <D : Operation.Data> ApolloResponse<D>.isFromCache: Boolean
    get() = classicIsFromCache
