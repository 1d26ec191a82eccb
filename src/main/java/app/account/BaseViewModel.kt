package app.account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * Base of the app's view models. It keeps the job of the running load, so a view model starts one
 * load at a time: a load is skipped while the job is set. Subclasses name that job differently;
 * every name reads and writes the same job.
 */
abstract class BaseViewModel : ViewModel() {

    var loadJob: Job? = null

    var job: Job?
        get() = loadJob
        set(value) { loadJob = value }

    var currentJob: Job?
        get() = loadJob
        set(value) { loadJob = value }

    var activeJob: Job?
        get() = loadJob
        set(value) { loadJob = value }

    var loadingJob: Job?
        get() = loadJob
        set(value) { loadJob = value }
}
