/*
 * Holds the avatar screen's state in a StateFlow and turns each dispatched action into updates of
 * that state. Load, save and delete each collect a repository flow. Every emitted Result goes into
 * that operation's own loading field. On success, the avatar URL is copied from the returned user
 * fields. The actions sheet is toggled directly, but it cannot be opened while a save or delete is
 * loading.
 */
package app.ui

import com.apollographql.cache.normalized.FetchPolicy
import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.core.Result
import app.graphql.DeleteAvatarMutation
import app.graphql.FetchMeQuery
import app.graphql.SaveAvatarMutation
import app.sync.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AvatarViewModel(private val repository: DataRepository) : BaseViewModel() {

    /**
     * Each dispatch call handles exactly one of these actions.
     */
    sealed class AvatarAction {

        data object Load : AvatarAction()

        /**
         * As a data class holding a ByteArray, equality compares the array reference, not its
         * contents.
         */
        data class SaveAvatar(val avatar: ByteArray) : AvatarAction()

        data object DeleteAvatar : AvatarAction()

        data object OpenActions : AvatarAction()

        data object CloseActions : AvatarAction()
    }

    /**
     * Each operation keeps its own Result, so load, save and delete progress can be shown
     * independently; avatar stays null until a successful response supplies a URL.
     */
    data class State(
        val avatar: String? = null,
        val loadingState: Result<FetchMeQuery.Data> = Result.Idle,
        val saveLoadingState: Result<SaveAvatarMutation.Data> = Result.Idle,
        val deleteLoadingState: Result<DeleteAvatarMutation.Data> = Result.Idle,
        val showActionsSheet: Boolean = false
    )

    /**
     * Written only through update, which applies each change atomically, so concurrent collectors
     * don't overwrite each other's fields.
     */
    private val mutableState = MutableStateFlow(State())

    val state = mutableState.asStateFlow()

    /**
     * Every call launches a new coroutine in viewModelScope and returns its Job; save and delete
     * start child coroutines inside it.
     */
    fun dispatch(action: AvatarAction) = viewModelScope.launch {
        when (action) {
            AvatarAction.Load -> {
                // While currentJob is set, repeated Load dispatches return early instead of
                // starting a second collector.
                if (currentJob != null) return@launch
                currentJob = launch {
                    // CacheFirst lets a cached profile answer before any network request.
                    repository.getProfileSettings(FetchPolicy.CacheFirst).collect {
                        mutableState.update { viewState -> viewState.copy(loadingState = it) }

                        // The avatar changes only on success with non-null me and meFields;
                        // otherwise the previous URL is kept.
                        if (it is Result.SuccessState) {
                            it.data.me?.meFields?.let { user ->
                                mutableState.update { viewState -> viewState.copy(avatar = user.avatarUrl) }
                            }
                        }
                    }
                }
            }

            is AvatarAction.SaveAvatar -> {
                // Nothing guards this, so two saves can run at once and both write
                // saveLoadingState; the latest emission wins.
                launch {
                    repository.uploadAvatar(action.avatar).collect {
                        mutableState.update { viewState ->
                            viewState.copy(
                                saveLoadingState = it
                            )
                        }

                        if (it is Result.SuccessState) {
                            // Unlike Load, saveAvatar and meFields are read without null checks.
                            val user = it.data.saveAvatar.meFields
                            mutableState.update { viewState -> viewState.copy(avatar = user.avatarUrl) }
                        }
                    }
                }
            }

            AvatarAction.DeleteAvatar -> {
                launch {
                    repository.deleteAvatar().collect {
                        mutableState.update { viewState ->
                            viewState.copy(
                                deleteLoadingState = it
                            )
                        }

                        if (it is Result.SuccessState) {
                            val user = it.data.deleteAvatar.meFields
                            // A successful delete also closes the actions sheet; a successful save
                            // leaves it as it is.
                            mutableState.update { viewState ->
                                viewState.copy(
                                    avatar = user.avatarUrl,
                                    showActionsSheet = false
                                )
                            }
                        }
                    }
                }
            }

            AvatarAction.OpenActions -> {
                // Opening is refused while either mutation is loading, so the user can't start a
                // second one from the sheet.
                if (state.value.saveLoadingState.isLoading || state.value.deleteLoadingState.isLoading) return@launch

                mutableState.update { viewState -> viewState.copy(showActionsSheet = true) }
            }
            AvatarAction.CloseActions -> {
                mutableState.update { viewState -> viewState.copy(showActionsSheet = false) }
            }
        }
    }
}
