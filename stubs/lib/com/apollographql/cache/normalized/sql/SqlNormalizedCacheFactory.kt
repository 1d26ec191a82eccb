// Stand-in: the incubating normalized cache (and its SQL cache) is not served here. The SQL cache
// factory hands on to the classic Apollo 4 memory cache, so nothing is kept across restarts.
package com.apollographql.cache.normalized.sql

import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun SqlNormalizedCacheFactory(name: String): NormalizedCacheFactory = MemoryCacheFactory()
