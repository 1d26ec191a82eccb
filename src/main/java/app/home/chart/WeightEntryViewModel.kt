/*
 * A screen model for entering or editing the body weight of one day, with a caption and photos. It
 * combines the profile stream and the record stream for that date into one immutable ViewState,
 * which the UI reads through state and changes only by sending Actions to dispatch. Photos are
 * uploaded as soon as they are added. Submit waits for those uploads before saveRecord sends the
 * record, reports analytics, and on success may open a summary sheet through the shared
 * UnitMassViewModel and then navigate. savingLoadingState is shared across these steps: while it
 * is loading, reloads stop resetting the chosen weight.
 */
package app.home.chart

import androidx.lifecycle.viewModelScope
import app.account.AppSheet
import app.account.BaseViewModel
import app.account.UnitMassViewModel
import app.apollo.PhotoSize
import app.apollo.imageUrl
import app.core.Result
import app.core.onSuccess
import app.core.poundUnit
import app.core.convertTo
import app.core.defaultWeightUnit
import app.core.parseWeightUnit
import app.core.toWeight
import app.core.weightOf
import app.graphql.fragment.RecordPhotoFields
import app.mapping.toMassEntries as chartPlan
import app.mapping.toVolumeEntries as chartRecords
import app.mapping.resolveAmount
import app.mapping.toDomainRecord as toPlan
import app.model.ChartDataRecord as ChartData
import app.model.Plan
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.core.WeightUnit as UnitMass
import app.core.Weight
import app.graphql.FetchRecordQuery
import app.graphql.FetchMeQuery
import app.graphql.UploadMutation
import app.graphql.SaveRecordsMutation
import app.time.now
import app.time.origin
import app.time.toLocalDateTime
import app.time.today
import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.RecordPhotoInput
import arrow.core.raise.nullable
import coil3.map.Mapper
import coil3.request.Options
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format
import com.apollographql.cache.normalized.FetchPolicy
import java.util.UUID

/**
 * The constructor date is fixed for the screen's lifetime and also seeds ViewState.date, so both
 * stay the same day.
 */
class WeightEntryViewModel(private val date: LocalDate, private val repository: DataRepository, private val analytics: Analytics, private val appViewModel: UnitMassViewModel, private val featureManager: FeatureFlags): BaseViewModel() {
    private val mutableState = MutableStateFlow(ViewState(date = date))
    val state = mutableState.asStateFlow()

    /**
     * Runs in the coroutine started by dispatch, so the collection launched here lives as long as
     * that coroutine or the view model scope. A second Load is ignored while the first is still
     * collecting.
     */
    private fun CoroutineScope.load() {
        if (loadingJob?.isActive == true) return
        loadingJob = launch {
            // Re-runs whenever either source emits, so every refresh of the profile or the record
            // reapplies the block below.
            combine(repository.fetchMe(), repository.loadByDate(date)) { meState, recordState ->
                if (meState is Result.SuccessState) {
                    val me = meState.data.me
                    val plan = me.toPlan()
                    // Uses the date held in state, which equals the constructor date, to read the
                    // plan's target for that day.
                    val targetWeight = plan?.weightOn(state.value.date)
                    val unitMass = me?.meFields?.unitWeight?.parseWeightUnit() ?: UnitMass.defaultWeightUnit()
                    // The weight of the latest record wins over the start weight, and either is
                    // converted to the user's unit.
                    val lastWeight = (me?.meFields?.latestRecord?.weight ?: me?.meFields?.startWeight)?.toWeight()?.convertTo(unitMass)
                    me?.meFields?.let { meFields ->
                        mutableState.update { current ->
                            current.copy(
                                dateOfOrigin = meFields.createdAt?.toLocalDateTime()?.date ?: current.dateOfOrigin,
                                startWeight = meFields.resolveAmount(),
                                goalWeight = plan?.goalWeight,
                                chartDataRecords = me.chartRecords(),
                                chartDataPlan = me.chartPlan(),
                                currentWeight = meFields.latestRecord?.weight?.toWeight()?.convertTo(unitMass),
                                myId = meFields.id,
                                showUpdateJourneyStart = meFields.journeyStartDate?.let { date < it } ?: false,
                                meLoadingState = meState,
                                recordLoadingState = recordState,
                                plan = plan,
                                unitMass = unitMass,
                                targetWeight = targetWeight,
                                updateJourneyStart = meFields.journeyStartHandhold,
                            )
                        }
                    }
                    // While a save is running, the weight fields are left alone, so a refresh
                    // caused by the save cannot overwrite what is being sent.
                    if (!state.value.savingLoadingState.isLoading) {
                        if (recordState is Result.SuccessState) {
                            // A deleted record counts as no record
                            val existingRecord = recordState.data.record?.takeIf { it.recordFields.deletedAt == null }
                            mutableState.update { current ->
                                val initialWeight = existingRecord?.recordFields?.weight?.toWeight()?.convertTo(unitMass)
                                    ?: lastWeight
                                    ?: weightOf(if (unitMass == poundUnit) 200.0 else 100.0, unitMass)
                                val isEditing = existingRecord != null
                                val caption = existingRecord?.recordFields?.caption ?: current.caption
                                // Server photos become RemotePhoto with a large image URL. Note
                                // that this replaces the whole photo list, including local photos
                                // added earlier.
                                val photos = existingRecord?.buddiesRecordFields?.photos?.map { photo ->
                                    Photo.RemotePhoto(photo.id, photo.recordPhotoFields.imageUrl(PhotoSize.LARGE), photo.recordPhotoFields)
                                } ?: emptyList()
                                current.copy(
                                    existingRecord = existingRecord,
                                    caption = caption,
                                    initialWeight = initialWeight,
                                    // Keeps a weight the user already changed
                                    selectedWeight = if (current.initialWeight != null && current.initialWeight != current.selectedWeight) current.selectedWeight else initialWeight,
                                    isEditing = isEditing,
                                    existingPhotos = photos,
                                )
                            }
                        } else if (me != null) {
                            // Reached while the record query has not succeeded. The profile's
                            // last-week records are matched to this date by comparing ISO date
                            // strings.
                            me.lastWeekRecords.let { records ->
                                val record = records.firstOrNull { it.recordFields.localDate.format(LocalDate.Formats.ISO) == date.format(LocalDate.Formats.ISO) }
                                // A weight already logged for this day in the last-week list
                                // leaves the form untouched, so only days without a logged weight
                                // get a default.
                                if (record?.recordFields?.weight == null) {
                                    mutableState.update { current ->
                                        val initialWeight = lastWeight
                                            ?: weightOf(if (unitMass == poundUnit) 200.0 else 100.0, unitMass)
                                        current.copy(
                                            initialWeight = initialWeight,
                                            selectedWeight = if (current.initialWeight != null && current.initialWeight != current.selectedWeight) current.selectedWeight else initialWeight,
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without a profile, only the two loading states are published, and the form
                    // fields keep their previous values.
                    mutableState.update { it.copy(meLoadingState = meState, recordLoadingState = recordState) }
                }
            }.launchIn(this)
        }
    }

    /**
     * The upload job is created first so that the LocalPhoto can hold it, and removePhoto can
     * cancel it.
     */
    private fun CoroutineScope.addPhoto(bytes: ByteArray) {
        val id = UUID.randomUUID()
        val uploadingJob = launch {
            // The file name combines the user id from state and the ISO date. Each upload result
            // is written into the matching LocalPhoto, found by its random id.
            repository.uploadFile(bytes, "record_photo_${state.value.myId}_${date.format(LocalDate.Formats.ISO)}.jpg").collect { result ->
                mutableState.update { current ->
                    current.copy(existingPhotos = current.existingPhotos.map { photo ->
                        if (photo is Photo.LocalPhoto && photo.id == id) photo.copy(uploadLoadingState = result) else photo
                    })
                }
            }
        }
        // The photo starts in LoadingState, which makes hasUploadingPhoto true until a result
        // arrives.
        mutableState.update {
            it.copy(existingPhotos = it.existingPhotos + Photo.LocalPhoto(id, bytes, Result.LoadingState, uploadingJob))
        }
    }


    /**
     * Cancelling a local photo's job stops its upload from writing results back. Remote photos are
     * only dropped from the list, and that change reaches the server with the next save.
     */
    private fun removePhoto(photo: Photo) {
        if (photo is Photo.LocalPhoto) {
            photo.uploadingJob.cancel()
        }
        mutableState.update { it.copy(existingPhotos = it.existingPhotos - photo) }
    }

    private fun setJourneyStart(value: Boolean) {
        mutableState.update { it.copy(updateJourneyStart = value) }
    }

    private fun setWeight(weight: Weight) {
        mutableState.update { it.copy(selectedWeight = weight) }
    }

    private fun updateCaption(caption: String) {
        mutableState.update { it.copy(caption = caption) }
    }

    /**
     * Setting LoadingState first also stops load from resetting the weight while this method
     * waits.
     */
    private suspend fun submit(weight: Weight, caption: String) {
        mutableState.update { it.copy(savingLoadingState = Result.LoadingState) }
        // Waits until no local photo is still uploading
        state.filter { !it.hasUploadingPhoto }.first()
        // The journey-start choice is sent only when the prompt is shown. Otherwise null goes to
        // the repository.
        val updateJourneyStart = state.value.updateJourneyStart.takeIf { state.value.showUpdateJourneyStart }
        saveRecord(state.value.date, weight, caption, state.value.existingPhotos, updateJourneyStart)
    }

    /**
     * Public entry point that saves directly. It returns without doing anything while any photo is
     * still uploading.
     */
    fun saveRecord(date: LocalDate, weight: Weight, caption: String, photos: List<Photo>, updateJourneyStart: Boolean?) {
        if (state.value.hasUploadingPhoto) return

        val record = state.value.existingRecord
        // Reusing the existing record's id makes the save an update. A new UUID creates a record.
        val id = record?.id ?: UUID.randomUUID()
        val plan = state.value.plan
        // Picks the plan weight used for comparison. With no plan it is null. On or after the
        // plan's start it is the plan's weight for the date. Before the start it comes from the
        // edited record: weight 80 and targetDiff 2 give 78. Otherwise it is null.
        val planAdj = when {
            plan == null -> null
            plan.startingDate <= date -> plan.weightOn(date)
            record != null -> record.recordFields.targetDiff?.toDouble()?.let {
                record.recordFields.weight.toWeight().minus(it.toWeight())
            }
            else -> null
        }
        // Adding is tracked with the day offset from today (negative for past days), the weight
        // and its unit suffix, the distance from planAdj in the default unit (null without
        // planAdj), false and the current hour. Editing sends only the offset, the amount and the
        // suffix.
        analytics.track(when (record) {
            null -> AnalyticsEvent.RecordAdded(
                LocalDate.today().daysUntil(date),
                weight.amount,
                weight.units.suffix,
                nullable { weight.minus(planAdj.bind()) }?.let { it `in` UnitMass.defaultWeightUnit() },
                false,
                LocalDateTime.now().hour,
            )
            else -> AnalyticsEvent.RecordEdited(LocalDate.today().daysUntil(date), weight.amount, weight.units.suffix)
        })
        // Launched in viewModelScope, so the save outlives the caller's coroutine.
        viewModelScope.launch {
            // Local photos go in only if their upload succeeded, by the uploaded resource id.
            // Failed or pending ones are dropped. Remote photos keep their photo id and resource
            // id.
            val recordPhotos = photos.mapNotNull { photo ->
                when (photo) {
                    is Photo.LocalPhoto -> when (val upload = photo.uploadLoadingState) {
                        is Result.SuccessState -> RecordPhotoInput(resourceId = upload.data.upload.id)
                        else -> null
                    }
                    is Photo.RemotePhoto -> RecordPhotoInput(Optional.present(photo.photo.id), photo.photo.resource.id)
                }
            }
            // The success block runs inside the flow, and each saving state is published to
            // savingLoadingState by the collect below.
            repository.addWeightRecord(id, date, weight, caption, recordPhotos, updateJourneyStart).onSuccess { data ->
                if (record == null) {
                    analytics.track(AnalyticsEvent.SaveRecord)
                }
                // Takes the saved record whose id matches the one sent, for the summary sheet.
                val savedRecord = data.saveRecords.first { it.id == id }
                // Fetches the profile from the network so the record count and streak include this
                // save.
                val me = repository.observeMe(FetchPolicy.NetworkOnly).first()
                if (me != null) {
                    val recordsCount = me.meFields.recordsCount ?: 0
                    // Fires only for a new record when the count is exactly 3.
                    if (record == null && recordsCount == 3) {
                        analytics.track(AnalyticsEvent.ThirdRecord)
                    }
                    // The success sheet is offered only for today's date and only when the feature
                    // flag does not disable it.
                    if (date == LocalDate.today() && !featureManager.isRecordSummaryDisabled) {
                        viewModelScope.launch {
                            delay(100)
                            // The summary is null if the profile has no createdAt, and then no
                            // sheet opens.
                            val summary = nullable {
                                val savedWeight = savedRecord.recordFields.weight.toWeight().convertTo(state.value.unitMass)
                                val streak = me.meFields.currentStreak
                                val isFirstDay = LocalDate.today() == me.meFields.createdAt.bind().toLocalDateTime().date
                                WeightLogSuccessSheetState(savedWeight, planAdj, isFirstDay, streak, state.value.plan, me.meFields.resolveAmount(), recordsCount)
                            }
                            if (summary != null) {
                                appViewModel.sendAction(UnitMassViewModel.SheetAction.OpenSheet(AppSheet.WeightLogSuccess(summary)))
                            }
                        }
                    }
                }
                // Runs after every successful save, whether or not the profile was fetched.
                appViewModel.navigateWithFlag()
            }.collect { savingState ->
                mutableState.update { it.copy(savingLoadingState = savingState) }
            }
        }
    }

    /**
     * RemotePhoto is a photo already attached to the record on the server. LocalPhoto holds picked
     * bytes, the upload result and the job producing it.
     */
    sealed class Photo {
        data class RemotePhoto(val id: UUID, val url: String, val photo: RecordPhotoFields): Photo()
        data class LocalPhoto(val id: UUID, val data: ByteArray, val uploadLoadingState: Result<UploadMutation.Data>, val uploadingJob: Job): Photo()
    }

    // Gives the image loader the raw bytes of a local photo or the URL of a remote one
    class PhotoMapper : Mapper<Photo, Any> {
        override fun map(data: Photo, options: Options) = when (data) {
            is Photo.LocalPhoto -> data.data
            is Photo.RemotePhoto -> data.url
        }
    }

    /**
     * Every field has a default except date, and selectedWeight's default follows unitMass in the
     * same way as in load.
     */
    data class ViewState(
        val meLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
        val recordLoadingState: Result<FetchRecordQuery.Data> = Result.IdleState,
        val existingRecord: FetchRecordQuery.Record? = null,
        val chartDataRecords: List<ChartData> = emptyList(),
        val chartDataPlan: List<ChartData> = emptyList(),
        val currentWeight: Weight? = null,
        val date: LocalDate,
        val plan: Plan? = null,
        val caption: String = "",
        val unitMass: UnitMass = UnitMass.defaultWeightUnit(),
        val dateOfOrigin: LocalDate = LocalDate.origin(),
        val targetWeight: Weight? = null,
        val startWeight: Weight? = null,
        val goalWeight: Weight? = null,
        val initialWeight: Weight? = null,
        val selectedWeight: Weight = weightOf(if (unitMass == poundUnit) 200.0 else 100.0, unitMass),
        val isEditing: Boolean = false,
        val existingPhotos: List<Photo> = emptyList(),
        val myId: UUID? = null,
        val showUpdateJourneyStart: Boolean = false,
        val updateJourneyStart: Boolean = false,
        val savingLoadingState: Result<SaveRecordsMutation.Data> = Result.IdleState,
    ) {
        /**
         * True when any local upload ended in an error. Remote photos never count.
         */
        val hasFailedPhoto = existingPhotos.any {
            it is Photo.LocalPhoto && it.uploadLoadingState.isError
        }
        /**
         * Drives both the wait in submit and the guard in saveRecord.
         */
        val hasUploadingPhoto = existingPhotos.any {
            it is Photo.LocalPhoto && it.uploadLoadingState.isLoading
        }
    }

    /**
     * Every change the UI can ask for. Each case maps to one private handler in dispatch.
     */
    sealed class Action {
        data object Load : Action()
        data class SetJourneyStart(val value: Boolean) : Action()
        data class AddPhoto(val photoBitmap: ByteArray) : Action()
        data class RemovePhoto(val photo: Photo) : Action()
        data class SetWeight(val weight: Weight) : Action()
        data class UpdateCaption(val caption: String) : Action()
        data class Submit(val weight: Weight, val caption: String) : Action()
    }

    /**
     * Returns the launched Job. For Load it stays active while the streams are collected. For
     * Submit it finishes once saveRecord has started its own save, not when the save completes.
     */
    fun dispatch(action: Action): Job {
        return viewModelScope.launch {
            when (action) {
                is Action.AddPhoto -> addPhoto(action.photoBitmap)
                is Action.RemovePhoto -> removePhoto(action.photo)
                is Action.SetJourneyStart -> setJourneyStart(action.value)
                Action.Load -> load()
                is Action.SetWeight -> setWeight(action.weight)
                is Action.UpdateCaption -> updateCaption(action.caption)
                is Action.Submit -> submit(
                    weight = action.weight,
                    caption = action.caption
                )
            }
        }
    }
}
