package app.home.chart

import data.ByteSource
import paging.CrossPlatformUtils
import app.home.chart.WeightEntryViewModel as WeightLogModel

// Loads the picked image, lets the repository process it and passes the result on as a photo action.
class SaveWeightCoroutine(
    private val repository: CrossPlatformUtils,
    private val source: ByteSource,
    private val onSaved: (WeightLogModel.Action) -> Unit,
) {
    suspend operator fun invoke() {
        val original = source.load()
        val stored = repository.processImage(original)
        // A null result from processImage is dropped silently, and onSaved runs at most once per
        // invocation.
        if (stored != null) {
            onSaved(WeightLogModel.Action.AddPhoto(stored))
        }
    }
}
