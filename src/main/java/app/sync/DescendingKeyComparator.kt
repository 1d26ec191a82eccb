package app.sync

import app.graphql.FetchRecordsQuery

/**
 * Orders record edges newest first, by the record's date.
 */
class DescendingKeyComparator : Comparator<FetchRecordsQuery.Edge> {
    override fun compare(a: FetchRecordsQuery.Edge, b: FetchRecordsQuery.Edge): Int =
        b.node.recordFields.date.compareTo(a.node.recordFields.date)
}
