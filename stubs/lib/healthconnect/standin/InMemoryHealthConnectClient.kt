// Stand-in: Robolectric has no Health Connect provider. This implements the library's own
// HealthConnectClient interface over an in-memory list of records, so the app's sync code
// (health/HealthConnect.kt, health/WeightSyncManager.kt) runs unchanged and computes the result.
// Only what that code calls does real work; the rest throws UnsupportedOperationException.
package healthconnect.standin

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.HealthConnectFeatures
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.changes.Change
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Weight records kept in memory. Records inserted through the client get an id and the caller's
 * package as data origin; [addFromOtherApp] puts in records another app wrote. Every insert and
 * delete is appended to a change log; a changes token is a position in that log.
 */
class InMemoryHealthConnectClient(
    private val callerPackage: String,
    val grantedPermissions: MutableSet<String> = mutableSetOf(),
) : HealthConnectClient {

    val records = mutableListOf<WeightRecord>()
    private val changeLog = mutableListOf<Change>()

    /** Adds a weight written by another app (it shows up on the next read or changes call). */
    fun addFromOtherApp(record: WeightRecord, packageName: String = "com.example.scale"): WeightRecord {
        val stored = withMetadata(record, packageName)
        records += stored
        changeLog += UpsertionChange(stored)
        return stored
    }

    private fun withMetadata(record: WeightRecord, packageName: String): WeightRecord =
        WeightRecord(
            time = record.time,
            zoneOffset = record.zoneOffset,
            weight = record.weight,
            // The store sets id, origin and modified time; Metadata's full constructor is
            // library-internal, so it is reached by reflection.
            metadata = Metadata::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, DataOrigin::class.java, Instant::class.java,
                String::class.java, Long::class.javaPrimitiveType, Device::class.java,
            ).newInstance(
                record.metadata.recordingMethod,
                UUID.randomUUID().toString(),
                DataOrigin(packageName),
                Instant.now(),
                record.metadata.clientRecordId,
                record.metadata.clientRecordVersion,
                record.metadata.device,
            ),
        )

    override val permissionController: PermissionController = object : PermissionController {
        override suspend fun getGrantedPermissions(): Set<String> = grantedPermissions.toSet()
        override suspend fun revokeAllPermissions() = grantedPermissions.clear()
    }

    override val features: HealthConnectFeatures = object : HealthConnectFeatures {
        override fun getFeatureStatus(feature: Int): Int = HealthConnectFeatures.FEATURE_STATUS_UNAVAILABLE
    }

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse {
        val ids = records.map { record ->
            val stored = withMetadata(record as WeightRecord, callerPackage)
            this.records += stored
            changeLog += UpsertionChange(stored)
            stored.metadata.id
        }
        return InsertRecordsResponse(ids)
    }

    override suspend fun deleteRecords(
        recordType: KClass<out Record>,
        recordIdsList: List<String>,
        clientRecordIdsList: List<String>,
    ) {
        val deleted = records.filter {
            it.metadata.id in recordIdsList || it.metadata.clientRecordId in clientRecordIdsList
        }
        records -= deleted.toSet()
        deleted.forEach { changeLog += DeletionChange(it.metadata.id) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> =
        ReadRecordsResponse(records.sortedBy { it.time }.toList() as List<T>, null)

    override suspend fun getChangesToken(request: ChangesTokenRequest): String = changeLog.size.toString()

    override suspend fun getChanges(changesToken: String): ChangesResponse {
        val from = changesToken.toInt()
        return ChangesResponse(changeLog.drop(from), changeLog.size.toString(), false, false)
    }

    override suspend fun updateRecords(records: List<Record>) = throw UnsupportedOperationException()

    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) =
        throw UnsupportedOperationException()

    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> =
        throw UnsupportedOperationException()

    override suspend fun aggregate(request: AggregateRequest): AggregationResult = throw UnsupportedOperationException()

    override suspend fun aggregateGroupByDuration(
        request: AggregateGroupByDurationRequest,
    ): List<AggregationResultGroupedByDuration> = throw UnsupportedOperationException()

    override suspend fun aggregateGroupByPeriod(
        request: AggregateGroupByPeriodRequest,
    ): List<AggregationResultGroupedByPeriod> = throw UnsupportedOperationException()
}
