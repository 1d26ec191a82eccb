/*
 * Keeps a paged list of query results: a cache watcher and a cache read after each network load
 * feed one snapshot flow, and the snapshot's load callback starts network loads for a refresh or
 * the next page. Every request goes through loadPages, which holds a mutex while loadPagesLocked,
 * refresh and append decide whether to reuse a running job, skip, cancel appends or start a new
 * load. Running loads sit in jobsMap keyed by page key, with null for a refresh, and that map
 * drives the loading flags in state. The mutex guards nextKey, endReached, prependEnabled and
 * appendedPages. A refresh requested while one runs is rerun once the current one completes.
 */
package paging

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.fetchPolicy
import com.apollographql.cache.normalized.memoryCacheOnly
import com.apollographql.cache.normalized.watch
import app.core.logErrors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Log

/**
 * query receives the page size and cursor, getNextKey yields the next cursor or null at the end,
 * getDataKey keys each item, and mapData turns a response into items.
 */
class CachedPager<D : Query.Data, T>(
    private val apolloClient: ApolloClient,
    val initialPage: Int,
    val pageSize: Int,
    val query: (pageSize: Int?, param: String?) -> Query<D>,
    val getNextKey: (D) -> String?,
    private val getPrevKey: (D) -> String?,
    val getDataKey: (T) -> Any?,
    private val mapData: (D) -> List<T>,
) : CoroutineScope {

    internal companion object {
        /**
         * Turns on the dlog debug messages and the error log in load.
         */
        private var debugEnabled = false

        fun isDebugEnabled(): Boolean {
            return debugEnabled
        }
    }

    /**
     * Cursor passed to the query for the next append; it is reset to null when a refresh starts,
     * and a null value from a response sets endReached.
     */
    private var nextKey: String? = null
    private var endReached = false
    /**
     * Null means no refresh is queued; a refresh requested while one runs sets it, and its value
     * becomes the isUser of the rerun started on completion.
     */
    private var prependEnabled: Boolean? = null

    private val mutex = Mutex()
    /**
     * Built with a null page size and cursor, this is the query whose cached result is watched and
     * re-read after every load.
     */
    private val currentQuery = query(null, null)

    /**
     * The SupervisorJob keeps one failing load from cancelling the scope's other coroutines, and
     * the handler logs uncaught failures.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            Log.e("LazyPaging", exception) { "LazyPaging error" }
        }

    /**
     * Receives a cache read after every successful network load, so snapshots are rebuilt from it
     * as well as from watcher emissions.
     */
    private val pendingRefresh = MutableStateFlow<ApolloResponse<D>?>(null)

    private val dataFlow = apolloClient.query(currentQuery)
        .fetchPolicy(FetchPolicy.CacheOnly)
        .memoryCacheOnly(false)
        .watch()

    /**
     * Running loads keyed by page key, with null for the refresh, so at most one refresh entry
     * exists; each entry is removed when its job completes.
     */
    private val jobsMap = MutableStateFlow<Map<Int?, JobWrapper>>(emptyMap())
    /**
     * Snapshot keys whose append has succeeded, so loadPagesLocked skips any later append request
     * from the same snapshot.
     */
    private val appendedPages = mutableSetOf<Int?>()

    private val errorState = MutableStateFlow<String?>(null)

    private val hasAppendJobs = jobsMap
        .map { it.any { it.key != null } }
        .distinctUntilChanged()

    /**
     * Null when no refresh runs, otherwise the isUser of the refresh; for example {null: user
     * refresh, 3: append} gives true and {5: append} gives null.
     */
    private val maxLoadingFlow = jobsMap
        .map { jobsMap ->
            jobsMap
                .filter { it.key == null }
                .takeIf { it.isNotEmpty() }
                ?.values
                ?.maxOf { it.isUser }
        }
        .distinctUntilChanged()

    /**
     * Responses from both sources are logged, then those without data are dropped, so an error
     * response leaves the current snapshot in place.
     */
    private val refreshFlow = merge(dataFlow, pendingRefresh.filterNotNull())
        .onEach { response -> response.logErrors(true) }
        .mapNotNull { it.data }
        .onEach { data ->
            mutex.withLock {
                // The cursor also follows the cached data, so the next append continues after
                // whatever the cache currently holds.
                nextKey = getNextKey(data)
                endReached = nextKey == null
            }
        }
        .map { mapData(it) }
        .distinctUntilChanged()
        .map { dataList ->
            LazyLoadingList(
                dataList.map { data ->
                    LazyItem(
                        data = data,
                        key = getDataKey(data)
                    )
                },
                initialPage,
                onLoad = { index, snapshot, isUser ->
                    onSnapshotEvent(index, snapshot, isUser)
                }
            )
        }
        .stateIn(this, SharingStarted.Eagerly, LazyLoadingList(
            emptyList(),
            initialPage,
            onLoad = { index, snapshot, isUser ->
                onSnapshotEvent(index, snapshot, isUser)
            }
        ))

    // Appends are keyed by the snapshot they were requested from, refreshes by null
    private fun onSnapshotEvent(index: Int?, snapshot: LazyLoadingList<*>, isUser: Boolean) {
        // Only whether the index is null matters; any other value appends after this snapshot and
        // is otherwise ignored.
        if (index == null) loadPages(null, isUser)
        else loadPages(snapshot.hashCode(), isUser)
    }

    /**
     * Used only by the initial state's placeholder, so any load it asks for, whatever the index,
     * becomes a refresh.
     */
    private fun onRefreshEvent(index: Int?, snapshot: LazyLoadingList<*>, isUser: Boolean) {
        loadPages(null, isUser)
    }

    /**
     * refreshLoading is null with no refresh running, otherwise whether that refresh was requested
     * by the user.
     */
    data class PagingState(
        val snapshot: LazyLoadingList<*>,
        val refreshLoading: Boolean?,
        val appendLoading: Boolean,
        val error: String?
    ) {
        companion object {
            /**
             * Placeholder whose load callback only completes a fresh Job, so it starts no load.
             */
            fun initial() = PagingState(
                snapshot = LazyLoadingList<Any?>(
                    emptyList(),
                    1,
                    onLoad = { _, _, _ ->
                        Job().complete()
                    }
                ),
                true,
                false,
                null
            )
        }


        fun updateSnapshot(isUser: Boolean) {
            snapshot.notifyLoad(isUser)
        }
    }

    /**
     * Several wrappers may share one delegate when a request joins a running load, while each
     * keeps the isUser of its own request.
     */
    class JobWrapper(
        val delegate: Job,
        val isUser: Boolean,
        private val pageIndex: Int?
    ) : Job by delegate

    val state = combine(
        refreshFlow,
        maxLoadingFlow,
        hasAppendJobs,
        errorState
    ) { snapshot, refreshLoading, appendLoading, error ->
        PagingState(snapshot, refreshLoading, appendLoading, error)
    }
        .stateIn(
            scope = this@CachedPager,
            started = SharingStarted.Eagerly,
            initialValue = PagingState(
                LazyLoadingList<T>(
                    emptyList(),
                    initialPage,
                    onLoad = { index, snapshot, isUser ->
                        onRefreshEvent(index, snapshot, isUser)
                    }
                ),
                false,
                false,
                null
            )
        )

    /**
     * Placed after every property so the first refresh runs only once jobsMap, the mutex and the
     * flows exist.
     */
    init {
        loadPages(null, false)
    }

    private inline fun dlog(noinline message: () -> String) {
        if (isDebugEnabled()) Log.d("LazyPaging", message = message)
    }

    /**
     * The launched coroutine joins the chosen job, so it stays active until the shared load
     * finishes, or ends at once when the request was skipped.
     */
    private fun loadPages(pageIndex: Int?, isUser: Boolean) = launch {
        val newJob = mutex.withLock {
            loadPagesLocked(pageIndex, isUser)
        }

        newJob.join()
    }

    /**
     * Runs with the mutex held; an append is skipped with an already completed job after an error,
     * at the end of the list, or for a snapshot already appended.
     */
    private suspend fun CoroutineScope.loadPagesLocked(pageIndex: Int?, isUser: Boolean): JobWrapper {
        val jobsMap = jobsMap.value

        dlog { "Current jobs: ${jobsMap.keys}" }

        return if (pageIndex == null)
            refresh(jobsMap, isUser)
        else if (errorState.value != null) {
            dlog { "Append $pageIndex: Already errored" }
            JobWrapper(Job().apply {
                complete()
            }, isUser, pageIndex)
        } else if (endReached) {
            dlog { "Append $pageIndex: End of list" }
            JobWrapper(Job().apply {
                complete()
            }, isUser, pageIndex)
        } else if (appendedPages.contains(pageIndex)) {
            dlog { "Append $pageIndex: Already appended" }
            JobWrapper(Job().apply {
                complete()
            }, isUser, pageIndex)
        } else append(jobsMap, pageIndex, isUser)
    }

    private fun CoroutineScope.refresh(jobsMap: Map<Int?, JobWrapper>, isUser: Boolean): JobWrapper {
        val refreshJob = jobsMap[null]
        val appendJobs = jobsMap.filter { it.key != null }
            .map { it.value.delegate }

        // Example: a user refresh arriving while a non-user refresh runs sets prependEnabled to
        // true, joins the running job, and the completion handler then starts a refresh with
        // isUser true.
        if (refreshJob != null) {
            dlog { "Refresh(isUser=$isUser): Load already running, scheduling to load again" }

            prependEnabled = isUser || prependEnabled == true

            return JobWrapper(
                delegate = refreshJob,
                isUser,
                null
            )
        } else if (appendJobs.isNotEmpty()) {
            // Appends build on the cursor that the new refresh resets, so they are cancelled
            // first.
            dlog { "Refresh: Cancelling all appends ${appendJobs.size}" }

            appendJobs.forEach {
                it.cancel()
            }
        }

        return load(
            pageIndex = null,
            isUser = isUser
        )
    }

    private fun CoroutineScope.append(
        jobsMap: Map<Int?, JobWrapper>,
        pageIndex: Int?,
        isUser: Boolean
    ): JobWrapper {
        val refreshJob = jobsMap[null]
        val oldAppendJob = jobsMap[pageIndex]?.delegate

        // An append during a refresh only waits on the refresh, since the refresh replaces the
        // list and cursor.
        if (refreshJob != null) {
            dlog { "Append $pageIndex: Already refreshing" }
            return JobWrapper(
                refreshJob,
                isUser,
                pageIndex
            )
        }

        if (oldAppendJob != null) {
            dlog { "Append $pageIndex: Already appending" }

            return JobWrapper(
                oldAppendJob,
                isUser,
                pageIndex
            )
        }

        // Only one append runs at a time: appends requested from other snapshots are cancelled
        // before this one starts.
        val appendJobs = jobsMap
            .filter { it.key != null && it.key != pageIndex }
            .map { it.value.delegate }

        if (appendJobs.isNotEmpty()) {
            dlog { "Append $pageIndex: Cancelling old appends ${appendJobs.size}" }
        }
        appendJobs.forEach {
            it.cancel()
        }

        return load(
            pageIndex = pageIndex,
            isUser = isUser
        )
    }

    private fun CoroutineScope.load(
        pageIndex: Int?,
        isUser: Boolean
    ): JobWrapper {
        val isRefresh = pageIndex == null

        val job = launch {
            // This job waits for the mutex that the caller of load holds, so the reset happens
            // after the job is registered in jobsMap.
            if (isRefresh) {
                mutex.withLock {
                    nextKey = null
                    endReached = false
                    errorState.update { null }
                    prependEnabled = null
                }
            }

            dlog {
                val action = if (isRefresh) "Refresh" else "Append $pageIndex ${nextKey?.take(7)}"
                "$action: Loading page ${appendedPages.size}"
            }

            // After a refresh the cursor is null, so the refresh asks for the first page.
            val response = apolloClient
                .query(query(pageSize, nextKey))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
                .logErrors()

            // A failure records its message; later appends are skipped until the next refresh
            // clears it.
            if (response.hasErrors() || response.exception != null) {
                val message = response.errors?.joinToString()
                    ?: response.exception?.message
                    ?: "Unknown error"
                if (isDebugEnabled()) {
                    Log.e("LazyPaging", response.exception) { "Error loading page: $message" }
                }
                errorState.update { message }
                return@launch
            }

            val data = response.data!!

            dlog { "Loaded page ${appendedPages.size} by $pageIndex ${nextKey?.take(7)}: $data" }

            // The page key is recorded only after a successful load, so a failed or cancelled
            // append can be requested again.
            mutex.withLock {
                nextKey = getNextKey(data)
                endReached = nextKey == null

                pageIndex?.let {
                    appendedPages += it
                }
            }

            // Reading the watched query back from the cache pushes the merged result into
            // pendingRefresh.
            val cached = apolloClient.query(currentQuery)
                .fetchPolicy(FetchPolicy.CacheOnly)
                .execute()
            pendingRefresh.update { cached }
        }

        // The handler takes the mutex, which the caller of load holds until the entry below is
        // added, so even a job that ends quickly has its entry removed after it was added.
        job.invokeOnCompletion {
            launch {
                val reload = mutex.withLock {
                    jobsMap.update { it - pageIndex }
                    prependEnabled
                }

                // A refresh requested while this one was running is started now
                if (isRefresh && reload != null) {
                    dlog { "Refresh(isUser=$isUser): Load again" }
                    loadPages(null, reload)
                }
            }
        }

        val jobWrapper = JobWrapper(job, isUser, pageIndex)

        // Adds or replaces the entry for this key, retrying if jobsMap changed between the read
        // and the write.
        while (true) {
            val oldValue = jobsMap.value
            val newValue = oldValue + (pageIndex to jobWrapper)

            if (jobsMap.compareAndSet(oldValue, newValue)) {
                break
            }
        }

        return jobWrapper
    }
}
