package importer

import api.graphql.RecordInput
import app.core.Result
import app.sync.DataRepository
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Imports weigh-ins from JSON (the "Import from JSON" menu item): an array of objects with a
 * "date" (YYYY-MM-DD) and a "weight" in kilograms, the form ExportManager writes.
 */
class ImportManager(
    private val repository: DataRepository,
    private val coroutineScope: CoroutineScope,
) {
    fun importJson(json: String): Flow<Result<*>> {
        val records = Json.parseToJsonElement(json).jsonArray.map { element ->
            val item = element.jsonObject
            RecordInput(
                localDate = Optional.present(LocalDate.parse(item.getValue("date").jsonPrimitive.content)),
                weight = Optional.present(item.getValue("weight").jsonPrimitive.double),
            )
        }
        if (records.isEmpty()) return flowOf(Result.IdleState)
        return repository.recordData(records)
    }
}
