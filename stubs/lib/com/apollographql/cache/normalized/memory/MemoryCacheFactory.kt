// Stand-in: the incubating normalized cache is not served here; its memory cache factory is the
// classic Apollo 4 normalized cache's.
package com.apollographql.cache.normalized.memory

typealias MemoryCacheFactory = com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
