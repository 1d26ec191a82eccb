package export

import app.sync.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import paging.CrossPlatformUtils

/**
 * Exports all weigh-ins as JSON: an array of objects with a "date" (YYYY-MM-DD) and a "weight" in
 * kilograms, the form ImportManager reads.
 */
class ExportManager(
    private val repository: DataRepository,
    private val coroutineScope: CoroutineScope,
    private val appService: CrossPlatformUtils,
) {
    suspend fun exportJson(): String {
        val items = mutableListOf<JsonObject>()
        // No anchor is stored under this key, so every record is downloaded, page by page.
        repository.syncRecords(EXPORT_ANCHOR_KEY, PAGE_SIZE).collect { (_, records) ->
            records.filter { it.deletedAt == null }.forEach { record ->
                items += JsonObject(
                    mapOf(
                        "date" to JsonPrimitive(record.date.toString()),
                        "weight" to JsonPrimitive(record.weight.amount),
                    )
                )
            }
        }
        return JsonArray(items).toString()
    }

    private companion object {
        const val EXPORT_ANCHOR_KEY = "exportAnchor"
        const val PAGE_SIZE = 100
    }
}
