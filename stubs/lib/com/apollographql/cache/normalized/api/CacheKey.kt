// Stand-in: the incubating normalized cache is not served here; its CacheKey and CacheHeaders are
// the classic Apollo 4 normalized cache's.
package com.apollographql.cache.normalized.api

typealias CacheKey = com.apollographql.apollo.cache.normalized.api.CacheKey

typealias CacheHeaders = com.apollographql.apollo.cache.normalized.api.CacheHeaders
