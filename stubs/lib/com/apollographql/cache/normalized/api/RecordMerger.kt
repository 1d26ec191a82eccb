// Stand-in: the incubating normalized cache is not served here. Only the types the app names; the
// classic Apollo 4 cache the stand-in ApolloStore hands on to does not call them.
package com.apollographql.cache.normalized.api

import com.apollographql.apollo.cache.normalized.api.Record

/** Merges an incoming record into the existing one; returns the merged record and the changed keys. */
interface RecordMerger {
    fun merge(existing: Record, incoming: Record, newDate: Long?): Pair<Record, Set<String>>
}

/** Gives the metadata stored with a record. */
interface MetadataGenerator

/** Marks the fields of the given connection types as connections. */
class ConnectionMetadataGenerator(val connectionTypes: Set<String>) : MetadataGenerator
