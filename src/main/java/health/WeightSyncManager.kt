/*
 * Keeps weight records in step between the app's repository and each configured health
 * integration, with separate paths for deleting, downloading, uploading and a combined sync. Every
 * path first reads the current user from the repository and acts only on integrations that user
 * has enabled. Uploads read records in anchored chunks and store a per-record-type cursor in
 * settings after each accepted chunk. syncAll runs download to completion before starting upload,
 * and observeLogin starts uploads on its own whenever chart data changes while logged in.
 */
package health

import app.sync.DataRepository
import settings.SettingsProvider
import logging.Log2
import com.apollographql.cache.normalized.FetchPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn

class WeightSyncManager(
    private val scope: CoroutineScope,
    private val repository: DataRepository,
    private val settings: SettingsProvider,
    val healthServices: List<HealthIntegration>,
) {
    /**
     * Unlike download, which checks isDownloadEnabled, this uses isEnabled to choose integrations;
     * every enabled one receives the same id list.
     */
    fun deleteWeights(recordIds: List<String>) = scope.launch {
        // Suspends until the user flow emits a non-null value, and yields null only if that flow
        // ends without one.
        val me = repository.observeMe().firstOrNull { it != null }
        if (me == null) {
            Log2.d("HealthServiceManager") { "No user, skipping delete" }
            return@launch
        }
        Log2.d("HealthServiceManager") { "Deleting weights" }
        healthServices
            .filter {
                val isEnabled = it.isEnabled(me.meFields)
                if (!isEnabled) {
                    Log2.d("HealthServiceManager") { "Skipping weight delete for ${it.getName()}, not enabled" }
                }
                isEnabled
            }
            .forEach { it.deleteRecords(recordIds) }
        Log2.d("HealthServiceManager") { "Weights delete finished" }
    }

    /**
     * Result is null when there is no session or user, otherwise the summed entry count; callers
     * treat null as zero.
     */
    private fun download() = scope.async {
        if (!repository.loggedInFlow.value) {
            Log2.d("HealthServiceManager") { "Not logged in, skipping download" }
            return@async null
        }

        val me = repository.observeMe().firstOrNull { it != null }
        if (me == null) {
            Log2.d("HealthServiceManager") { "No user, skipping download" }
            return@async null
        }

        Log2.d("HealthServiceManager") { "Downloading weights" }
        val count = healthServices
            .filter {
                val isEnabled = it.isDownloadEnabled(me.meFields)
                if (!isEnabled) {
                    Log2.d("HealthServiceManager") { "Skipping download for ${it.getName()}, not enabled" }
                }
                isEnabled
            }
            .sumOf { it.downloadEntries() ?: 0 }
        Log2.d("HealthServiceManager") { "Weights download finished" }
        return@async count
    }

    fun refreshWeights() = scope.launch {
        // Runs on every integration, with no login, user or enabled check.
        healthServices.forEach { it.refresh() }
    }


    fun observeLogin() {
        // flatMapLatest cancels the inner upload flow as soon as the login state changes, so a
        // logout stops further triggers.
        repository.loggedInFlow.flatMapLatest { isLoggedIn ->
            if (isLoggedIn) {
                // While logged in, upload whenever the user's chart data changes.
                repository.observeMe().map { me ->
                    // Chart entries that have a value.
                    me?.chartData?.filter { it.chartDataFields.record != null }
                }
                    .distinctUntilChanged()
                    .debounce(5000L)
                    .onEach {
                        // upload runs in the manager's scope rather than as a child of this
                        // collector, so the finally cancel is what stops it when the collector is
                        // cancelled mid-await.
                        val job = upload()
                        try {
                            job.await()
                        } finally {
                            job.cancel()
                        }
                    }
            } else {
                emptyFlow()
            }
        }
            .launchIn(scope)
    }

    /**
     * Returns the number of entries accepted by the integrations, or null when there is no session
     * or user.
     */
    private fun upload() = scope.async {
        if (!repository.loggedInFlow.value) {
            Log2.d("HealthServiceManager") { "Not logged in, skipping upload" }
            return@async null
        }

        val me = repository.observeMe().firstOrNull { it != null }
        if (me == null) {
            Log2.d("HealthServiceManager") { "No user, skipping upload" }
            return@async null
        }

        Log2.d("HealthServiceManager") { "Uploading weights start" }
        var changes = 0
        healthServices
            .filter {
                val isEnabled = it.isEnabled(me.meFields)
                if (!isEnabled) {
                    Log2.d("HealthServiceManager") { "Skipping upload for ${it.getName()}, not enabled" }
                }
                isEnabled
            }
            .forEach { service ->
                repository.syncAnchoredRecords(
                    recordType = service.recordType,
                    chunkSize = 100,
                )
                    .transformWhile { (newToken, entries) ->
                        if (!service.uploadEntries(entries)) return@transformWhile false
                        // Counting and cursor updates come after this emit, so they run only while
                        // the collector keeps pulling.
                        emit(Unit)
                        // Counted only when uploadEntries returned true; a rejected chunk ends
                        // this service's loop without moving its cursor, so that chunk is read
                        // again on the next upload.
                        changes += entries.size
                        if (newToken == null) {
                            // A null token ends the anchor, so the stored cursor is cleared rather
                            // than kept.
                            settings.clearCursor(service.recordType)
                        } else {
                            settings.setCursor(service.recordType, newToken)
                        }
                        true
                    }
                    .collect()
            }

        Log2.d("HealthServiceManager") { "Uploading weights finished" }
        return@async changes
    }

    fun syncAll() = scope.async {
        Log2.d("HealthServiceManager") { "Starting sync" }
        // Awaited in turn, so upload starts only after download has finished.
        val downloadChanges = download().await() ?: 0
        val uploadChanges = upload().await() ?: 0

        // If anything was downloaded, reload the snapshot and fetch the data from the network.
        if (downloadChanges > 0) {
            // The reload and the NetworkOnly fetch run at the same time as children of this
            // coroutine, and both must finish before the result is returned.
            val notify = async { repository.snapshotFlow.value.notifyLoad(false) }
            val fetch = async { repository.observeSettingsFlow(FetchPolicy.NetworkOnly).first() }

            notify.await()
            fetch.await()
        }

        Log2.d("HealthServiceManager") { "Sync finished" }
        // Pair order is downloaded count first, uploaded count second, as describeSyncResult
        // expects.
        return@async downloadChanges to uploadChanges
    }

    companion object {
        /**
         * For (1, 0) this gives "1 new weigh-in read. 0 new weigh-ins written."; only (0, 0)
         * yields the no-data message.
         */
        fun describeSyncResult(syncResult: Pair<Int, Int>): String {
            val (down, up) = syncResult
            if (down == 0 && up == 0) {
                return "No new weigh-ins found. No data has been synced."
            } else {
                val read = when (down) {
                    1 -> "$down new weigh-in read"
                    else -> "$down new weigh-ins read"
                }

                val written = when (up) {
                    1 -> "$up new weigh-in written"
                    else -> "$up new weigh-ins written"
                }

                return "$read. $written."
            }
        }
    }
}
