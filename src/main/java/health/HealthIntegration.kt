package health

import androidx.compose.runtime.Composable
import app.graphql.fragment.MeFields
import app.model.Record

/**
 * A health-data service the app syncs weights with (Health Connect). WeightSyncManager calls the
 * members under its own names; those forward to the ones an integration implements.
 */
interface HealthIntegration {
    /** Whether the user turned on reading weights from this service. */
    fun supportsReadPermission(meFields: MeFields): Boolean

    /** Whether the user turned on writing weights to this service. */
    fun supportsWritePermission(meFields: MeFields): Boolean

    @Composable
    fun SettingsListItem(meFields: MeFields?)

    fun getUploadAnchorKey(): String

    /** Imports new weights; the number imported, or null on failure. */
    suspend fun syncWeights(): Int?

    suspend fun uploadWeights(records: List<Record>): Boolean

    suspend fun deleteWeights(ids: List<String>)

    suspend fun resetSyncAnchor()

    fun isSdkUsable(): Boolean

    fun getName(): String

    fun isEnabled(meFields: MeFields): Boolean = supportsWritePermission(meFields)

    fun isDownloadEnabled(meFields: MeFields): Boolean = supportsReadPermission(meFields)

    suspend fun downloadEntries(): Int? = syncWeights()

    suspend fun uploadEntries(entries: List<Record>): Boolean = uploadWeights(entries)

    suspend fun deleteRecords(ids: List<String>) = deleteWeights(ids)

    suspend fun refresh() = resetSyncAnchor()

    val recordType: String
        get() = getUploadAnchorKey()
}
