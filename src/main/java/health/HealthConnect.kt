/*
 * Moves weight data between the app and Health Connect. It reads weight records into the
 * repository and writes app records back as Health Connect weight records. Reads go through
 * downloadWeights, which uses a stored changes token for incremental sync when one exists and
 * otherwise reads all history. syncWeights saves the new token only after every chunk has been
 * stored. Every client call first goes through getClient, which yields null when the SDK is
 * unavailable or needs a provider update, and upload and download also check the granted weight
 * permission first. Permission prompts and the store page need a current MainActivity from
 * MainApplication.
 */
package health

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import app.account.Screen
import app.compose.LocalNavController
import app.graphql.fragment.MeFields
import app.icons.AppIcons
import app.icons2.CircleCheck
import app.icons2.TriangleExclamation
import app.model.Record
import app.sync.DataRepository
import app.sync.UserPreferences
import app.ui.ColorPalette
import app.ui.SettingsListItem
import app.core.Result
import app.core.collectActive as awaitResult
import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.RecordInput
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.apollographql.apollo.api.Optional
import paging.currentTimeZone as deviceDefault
import paging.today
import ids.EventId
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime
import logging.Log
import so.obvio.lina.MainActivity
import so.obvio.lina.MainApplication

/**
 * HealthIntegration for Health Connect weights. The context must be the MainApplication, because
 * activity() casts it to that type.
 */
class HealthConnect(
    private val context: Context,
    private val userPreferences: UserPreferences,
    private val repository: DataRepository,
    private val analytics: Analytics,
) : HealthIntegration {
    /**
     * Provider package passed to getSdkStatus and used in the store link built by openMarketPage.
     */
    private val packageName = "com.google.android.apps.healthdata"
    private val providerName = "Health Connect"
    /**
     * Returned by getUploadAnchorKey; no code in this class reads or writes a value under this
     * key.
     */
    private val uploadAnchorKey = "healthConnectSyncUploadAnchor"

    override fun supportsReadPermission(meFields: MeFields): Boolean {
        return meFields.healthConnectReadEnabled
    }

    @Composable
    override fun SettingsListItem(meFields: MeFields?) {
        val navController = LocalNavController.current
        val writePermission = remember { mutableStateOf<Boolean?>(null) }
        // The state stays null until this check finishes, and null shows no icon. The stored value
        // is the write-permission result for weight.
        LaunchedEffect(Unit) {
            writePermission.value = hasWritePermissionWeight()
        }
        app.ui.SettingsListItem(
            title = providerName,
            enabled = true,
            onClick = { navigateToSettings(navController) },
            trailing = {
                if (meFields != null) {
                    // Icons appear only when write sync is enabled for the user: a warning marks a
                    // missing weight write permission and a check mark a granted one.
                    if (supportsWritePermission(meFields)) {
                        if (writePermission.value == false) {
                            Icon(
                                imageVector = AppIcons.TriangleExclamation,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = ColorPalette.selection,
                            )
                        } else if (writePermission.value == true) {
                            Icon(
                                imageVector = AppIcons.CircleCheck,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = ColorPalette.overlay,
                            )
                        }
                    }
                }
            },
        )
    }

    override fun getUploadAnchorKey(): String {
        return uploadAnchorKey
    }

    /**
     * Returns null when the download or any chunk save fails, otherwise the number of downloaded
     * records. The changes token is stored only after all chunks succeed, so a failure keeps the
     * old token and the same changes are fetched again on the next call.
     */
    override suspend fun syncWeights(): Int? {
        val changeRecords = downloadWeights() ?: return null
        // With no new records the token still advances, so the other changes returned in this
        // batch, such as deletions, are not fetched again.
        if (changeRecords.records.isEmpty()) {
            userPreferences.setHealthConnectChangesToken(changeRecords.nextToken)
            return 0
        }
        Log.i("HealthConnect") { downloadedMessage(changeRecords) }
        // Only the newest sample by time is tracked: its day offset from today (e.g. -2 for a
        // sample dated two days ago, 0 for today) and its weight in kilograms.
        val newestRecord = changeRecords.records.maxBy { it.time }
        val newestInstant = newestRecord.time.toKotlinInstant()
        // Samples without a zone offset fall back to the device time zone, so their local date and
        // time depend on the phone's current setting.
        val newestTimeZone = newestRecord.zoneOffset?.toKotlinTimeZone() ?: TimeZone.deviceDefault()
        val newestDateTime = newestInstant.toLocalDateTime(newestTimeZone)
        analytics.track(
            AnalyticsEvent.WeightSynced(
                LocalDate.today().daysUntil(newestDateTime.date),
                newestRecord.weight.inKilograms,
                EventId.random().value,
                null,
                true,
                newestDateTime.time,
            ),
        )
        // Saves in chunks of 500. For example, 1,200 records make three calls of 500, 500 and 200.
        // The first failing chunk ends the method, and chunks saved before it stay saved.
        changeRecords.records.chunked(500).forEach { chunk ->
            val inputs = chunk.map { record ->
                val instant = record.time.toKotlinInstant()
                val timeZone = record.zoneOffset?.toKotlinTimeZone() ?: TimeZone.deviceDefault()
                val dateTime = instant.toLocalDateTime(timeZone)
                // Each input carries the Health Connect record id and last-modified time along
                // with the weight, the instant and the local date derived above.
                RecordInput(
                    weight = Optional.present(record.weight.inKilograms),
                    localDate = Optional.present(dateTime.date),
                    date = Optional.present(instant),
                    updatedAt = Optional.present(record.metadata.lastModifiedTime.toKotlinInstant()),
                    healthConnectId = Optional.present(record.metadata.id),
                )
            }
            // awaitResult is collectActive imported under another name; only an ErrorState result
            // is treated as failure here.
            val result = repository.recordData(inputs).awaitResult()
            if (result is Result.ErrorState) {
                Log.e("HealthConnect") { saveErrorMessage(result) }
                return null
            }
        }
        userPreferences.setHealthConnectChangesToken(changeRecords.nextToken)
        Log.i("HealthConnect") { uploadFinishedMessage(changeRecords) }
        return changeRecords.records.size
    }

    /**
     * Returns false without a client, without the weight write permission, or when any insert
     * throws. Inserts run in chunks of 1000, so a failure after the first chunk leaves the earlier
     * chunks written.
     */
    override suspend fun uploadWeights(records: List<Record>): Boolean {
        val client = getClient() ?: return false
        if (!hasWritePermissionWeight()) {
            Log.w("HealthConnect") { noWritePermissionMessage() }
            return false
        }
        Log.i("HealthConnect") { uploadingRecordsMessage(records) }
        val healthConnectRecords = records.map { it.toWeightRecord() }
        try {
            healthConnectRecords.chunked(1000).forEach {
                val response = client.insertRecords(it)
                // The inserted ids are paired with their records but not used any further.
                for ((record, id) in it.zip(response.recordIdsList)) {
                }
            }
            Log.i("HealthConnect") { uploadedRecordsMessage(records) }
            return true
        } catch (e: Exception) {
            Log.e("HealthConnect", e) { uploadErrorMessage() }
            return false
        }
    }

    /**
     * The ids go in as the third argument, the client record id list, while the record id list is
     * empty. The method returns quietly without a client, and exceptions from the client reach the
     * caller.
     */
    override suspend fun deleteWeights(ids: List<String>) {
        val client = getClient() ?: return
        Log.d("HealthConnect") { deletingRecordsMessage(ids) }
        client.deleteRecords(WeightRecord::class, emptyList(), ids)
        Log.d("HealthConnect") { deletedRecordsMessage(ids) }
    }

    /**
     * Clearing the token makes the next downloadWeights fall through to a full read from the
     * start.
     */
    override suspend fun resetSyncAnchor() {
        userPreferences.setHealthConnectChangesToken(null)
    }

    /**
     * Also true when a provider update is required, although getClient still returns null in that
     * case.
     */
    override fun isSdkUsable(): Boolean {
        return getSdkStatus() != HealthConnectClient.SDK_UNAVAILABLE
    }

    override fun supportsWritePermission(meFields: MeFields): Boolean {
        return meFields.healthConnectWriteEnabled
    }

    /**
     * Returns without prompting when no client is available; otherwise the request goes through
     * MainActivity's multiPermissionLauncher.
     */
    fun requestReadPermissions() {
        getClient() ?: return
        val permissions = setOf(HealthPermission.getReadPermission(WeightRecord::class))
        // Also ask for access to older data when the history feature is available.
        val historyStatus = getClient()?.features?.getFeatureStatus(4)
        val requestedPermissions = if (historyStatus == 2) {
            permissions + "android.permission.health.READ_HEALTH_DATA_HISTORY"
        } else {
            permissions
        }
        activity().multiPermissionLauncher.launch(requestedPermissions)
    }

    /**
     * Like requestReadPermissions, this launches nothing when getClient returns null.
     */
    fun requestWritePermissions() {
        getClient() ?: return
        activity().multiPermissionLauncher.launch(setOf(HealthPermission.getWritePermission(WeightRecord::class)))
    }

    override fun getName(): String {
        return providerName
    }

    /**
     * Opens the provider's listing through the store app package, passing this app's package name
     * as the caller id.
     */
    fun openMarketPage() {
        val marketUri =
            "market://details?id=$packageName&url=healthconnect%3A%2F%2Fonboarding"
        val activity = activity()

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            data = Uri.parse(marketUri)
            putExtra("overlay", true)
            putExtra("callerId", context.packageName)
        }

        activity.startActivity(intent)
    }

    /**
     * Throws if the context is not MainApplication or no activity is current, so every caller
     * needs a foreground MainActivity.
     */
    private fun activity(): MainActivity {
        return (context as MainApplication).currentActivity!!
    }

    fun getSdkStatus(): Int {
        return HealthConnectClient.getSdkStatus(context, packageName)
    }

    /**
     * Any status other than unavailable or update-required gets the client from getOrCreate.
     */
    private fun getClient(): HealthConnectClient? {
        if (getSdkStatus() == HealthConnectClient.SDK_UNAVAILABLE) {
            Log.w("HealthConnect") { sdkUnavailableMessage() }
            return null
        }
        if (getSdkStatus() == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            Log.w("HealthConnect") { updateRequiredMessage() }
            return null
        }
        return HealthConnectClient.getOrCreate(context)
    }

    /**
     * A missing client or any throwable while reading the granted permissions counts as not
     * granted.
     */
    suspend fun hasReadPermissionWeight(): Boolean {
        val grantedPermissions = try {
            getClient()?.permissionController?.getGrantedPermissions()
        } catch (e: Throwable) {
            Log.e("HealthConnect", e) { readPermissionsErrorMessage() }
            return false
        } ?: return false
        Log.d("HealthConnect") { readPermissionLog(grantedPermissions) }
        return grantedPermissions.contains(
            HealthPermission.getReadPermission(WeightRecord::class),
        )
    }

    /**
     * Same rules as hasReadPermissionWeight, for the write permission; the settings item calls it
     * once per composition of that item.
     */
    suspend fun hasWritePermissionWeight(): Boolean {
        val grantedPermissions = try {
            getClient()?.permissionController?.getGrantedPermissions()
        } catch (e: Throwable) {
            Log.e("HealthConnect", e) { writePermissionsErrorMessage() }
            return false
        } ?: return false
        Log.d("HealthConnect") { writePermissionLog(grantedPermissions) }
        return grantedPermissions.contains(
            HealthPermission.getWritePermission(WeightRecord::class),
        )
    }

    /**
     * Without read permission, a stored token is cleared, so the first sync after permission
     * returns does a full read. With a token, incremental changes are tried first. A null result
     * there, from an expired token or an error, falls back to the full read.
     */
    private suspend fun downloadWeights(): WeightChanges? {
        val healthConnectClient = getClient() ?: return null
        if (!hasReadPermissionWeight()) {
            Log.w("HealthConnect") { noReadPermissionMessage() }
            if (userPreferences.healthConnectChangesTokenFlow.first() != null) {
                resetSyncAnchor()
            }
            return null
        }
        if (userPreferences.healthConnectChangesTokenFlow.first() != null) {
            val changes = downloadChanges()
            if (changes != null) {
                return changes
            }
        }
        // The new changes token is requested before the full read starts.
        val nextToken = healthConnectClient.getChangesToken(ChangesTokenRequest(setOf(WeightRecord::class)))
        // Because the token was taken before this read, records written during the read come back
        // in the next change set instead of being missed.
        val records = downloadFromStart() ?: return null
        return WeightChanges(
            records = records,
            deletedIds = emptyList(),
            nextToken = nextToken,
        )
    }

    /**
     * Pages through changes until hasMore is false and keeps the last nextChangesToken. An expired
     * token or any exception returns null and drops everything collected so far. Upserts whose
     * origin package starts with the same prefix as MainActivity's package are skipped. Deletions
     * are kept whatever their origin.
     */
    private suspend fun downloadChanges(): WeightChanges? {
        val healthConnectClient = getClient() ?: return null
        val token = userPreferences.healthConnectChangesTokenFlow.first() ?: return null
        var newRecords = emptyList<WeightRecord>()
        var deletedIds = emptyList<String>()
        return try {
            var nextToken = token
            do {
                val response = healthConnectClient.getChanges(nextToken)
                if (response.changesTokenExpired) {
                    return null
                }
                for (change in response.changes) {
                    if (change is UpsertionChange) {
                        if (!change.record.metadata.dataOrigin.packageName.startsWith("so.obvio.lina")) {
                            // The cast relies on the token having been requested for WeightRecord
                            // only, in downloadWeights.
                            newRecords = newRecords + (change.record as WeightRecord)
                        }
                    } else if (change is DeletionChange) {
                        deletedIds = deletedIds + change.recordId
                    }
                }
                nextToken = response.nextChangesToken
            } while (response.hasMore)
            WeightChanges(
                records = newRecords,
                deletedIds = deletedIds,
                nextToken = nextToken,
            )
        } catch (e: Exception) {
            Log.e("HealthConnect", e) { downloadChangesErrorMessage() }
            null
        }
    }

    /**
     * Reads every weight record from the distant past up to now, page by page until pageToken is
     * null, with the same origin filter as downloadChanges. Any exception discards the pages
     * already read and returns null.
     */
    private suspend fun downloadFromStart(): List<WeightRecord>? {
        val healthConnectClient = getClient() ?: return null
        val records = ArrayList<WeightRecord>()
        val start = Instant.DISTANT_PAST.toJavaInstant()
        val end = Clock.System.now().toJavaInstant()
        return try {
            var pageToken: String? = null
            do {
                val response = healthConnectClient.readRecords(
                    ReadRecordsRequest(
                        WeightRecord::class,
                        timeRangeFilter = TimeRangeFilter.between(start, end),
                        pageToken = pageToken,
                    ),
                )
                pageToken = response.pageToken
                records.addAll(
                    response.records.filter {
                        !it.metadata.dataOrigin.packageName.startsWith("so.obvio.lina")
                    },
                )
            } while (pageToken != null)
            records
        } catch (e: Exception) {
            Log.e("HealthConnect", e) { downloadFromStartErrorMessage() }
            null
        }
    }

    private fun downloadedMessage(changeRecords: WeightChanges) = "Got ${changeRecords.records.size} new weight samples"

    private fun uploadFinishedMessage(changeRecords: WeightChanges) =
        "Got ${changeRecords.records.size} new weight samples: upload finished"

    private fun saveErrorMessage(error: Result.ErrorState) = "Error saving records: ${error.error}"

    private fun noWritePermissionMessage() = "Cannot upload weights: No write permission"

    private fun noReadPermissionMessage() = "Cannot download weights: No read permission"

    private fun uploadingRecordsMessage(records: List<Record>) = "Uploading ${records.size} records"

    private fun uploadedRecordsMessage(records: List<Record>) = "Uploaded ${records.size} records"

    private fun uploadErrorMessage() = "Error uploading weights"

    private fun deletingRecordsMessage(ids: List<String>) = "Deleting ${ids.size} records"

    private fun deletedRecordsMessage(ids: List<String>) = "Deleted ${ids.size} records"

    private fun readPermissionsErrorMessage() = "Error getting permissions"

    private fun writePermissionsErrorMessage() = "Error getting permissions"

    private fun readPermissionLog(grantedPermissions: Set<String>) = "hasReadPermissionWeight: $grantedPermissions"

    private fun writePermissionLog(grantedPermissions: Set<String>) = "hasWritePermissionWeight: $grantedPermissions"

    private fun downloadChangesErrorMessage() = "Error downloading changes using token"

    private fun downloadFromStartErrorMessage() = "Error downloading records from start"

    private fun sdkUnavailableMessage() = "Health Connect SDK is not available"

    private fun updateRequiredMessage() = "Health Connect SDK provider update required, redirecting to market"

    /**
     * Does nothing when no NavController is available.
     */
    private fun navigateToSettings(navController: NavHostController?) {
        navController?.navigate(Screen.SettingsHealthSync)
    }
}
