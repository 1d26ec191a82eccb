package health

import androidx.health.connect.client.records.WeightRecord

/** Weights read from Health Connect, the ids deleted there, and the token for the next read. */
data class WeightChanges(
    val records: List<WeightRecord>,
    val deletedIds: List<String>,
    val nextToken: String,
)
