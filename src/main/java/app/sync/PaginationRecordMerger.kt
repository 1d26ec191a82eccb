package app.sync

import com.apollographql.apollo.cache.normalized.api.Record
import com.apollographql.cache.normalized.api.RecordMerger

/**
 * Merges a newly loaded page of a connection into the cached connection instead of replacing it:
 * the edges of the incoming page follow the cached edges (an edge already held is replaced where
 * it stands), the cached page info keeps its start and takes the end of the incoming page. Fields
 * that are not connections are merged as usual, the incoming value winning.
 */
object PaginationRecordMerger : RecordMerger {
    override fun merge(existing: Record, incoming: Record, newDate: Long?): Pair<Record, Set<String>> {
        val mergedFields = existing.fields.toMutableMap()
        val changedKeys = mutableSetOf<String>()
        for ((fieldKey, incomingValue) in incoming.fields) {
            val existingValue = existing.fields[fieldKey]
            val mergedValue = if (existingValue is Map<*, *> && incomingValue is Map<*, *> &&
                existingValue["edges"] is List<*> && incomingValue["edges"] is List<*>
            ) {
                mergeConnection(existingValue, incomingValue)
            } else {
                incomingValue
            }
            if (!existing.fields.containsKey(fieldKey) || existingValue != mergedValue) {
                changedKeys += "${existing.key}.$fieldKey"
            }
            mergedFields[fieldKey] = mergedValue
        }
        return Record(existing.key, mergedFields, incoming.mutationId) to changedKeys
    }

    private fun mergeConnection(existing: Map<*, *>, incoming: Map<*, *>): Map<*, *> {
        val existingEdges = existing["edges"] as List<*>
        val incomingEdges = incoming["edges"] as List<*>
        val edges = existingEdges.toMutableList()
        for (edge in incomingEdges) {
            val index = edges.indexOfFirst { it == edge || (it.nodeKey() != null && it.nodeKey() == edge.nodeKey()) }
            if (index >= 0) edges[index] = edge else edges += edge
        }
        val existingPageInfo = existing["pageInfo"] as? Map<*, *>
        val incomingPageInfo = incoming["pageInfo"] as? Map<*, *>
        val pageInfo = if (existingPageInfo != null && incomingPageInfo != null) {
            incomingPageInfo.toMutableMap().apply {
                if ("startCursor" in existingPageInfo) put("startCursor", existingPageInfo["startCursor"])
                if ("hasPreviousPage" in existingPageInfo) put("hasPreviousPage", existingPageInfo["hasPreviousPage"])
            }
        } else {
            incomingPageInfo ?: existingPageInfo
        }
        return incoming.toMutableMap().apply {
            put("edges", edges)
            if (pageInfo != null) put("pageInfo", pageInfo)
        }
    }

    /** The node an edge points at (a cache reference or an embedded object's id), if it has one. */
    private fun Any?.nodeKey(): Any? {
        val node = (this as? Map<*, *>)?.get("node") ?: return null
        return (node as? Map<*, *>)?.get("id") ?: node
    }
}
