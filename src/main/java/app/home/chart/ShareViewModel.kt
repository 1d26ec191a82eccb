/*
 * Builds a share card from the signed-in profile and its user query, and sends a rendered sticker
 * bitmap to a platform save or share target. Construction dispatches Load, which keeps collecting
 * profile emissions inside viewModelScope. Each successful user result replaces shareCardState in
 * the exposed state flow. Each sticker action turns the bitmap into bytes, hands them to
 * crossPlatformUtils and then asks the app view model to close the sheet.
 */
package app.home.chart

import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.account.UnitMassViewModel
import app.core.Result
import app.core.defaultWeightUnit
import app.core.parseWeightUnit
import app.mapping.itemsOf
import app.sync.DataRepository
import app.ui.toBytes
import app.core.WeightUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CrossPlatformUtils
import androidx.compose.ui.graphics.ImageBitmap

class ShareViewModel(
  private val repository: DataRepository,
  private val appViewModel: UnitMassViewModel,
  private val crossPlatformUtils: CrossPlatformUtils,
) : BaseViewModel() {

  /**
   * shareCardState stays null until the first success that carries a non-null user.
   */
  data class State(
    val shareCardState: ShareCardState? = null,
  )

  sealed class Action {
    data object Load : Action()
    data class ShareOnFacebookStory(val sticker: ImageBitmap) : Action()
    data class ShareOnInstagramStory(val sticker: ImageBitmap) : Action()
    data class Download(val sticker: ImageBitmap) : Action()
    data class Other(val sticker: ImageBitmap) : Action()
  }

  private val mutableState = MutableStateFlow(State())
  val state = mutableState.asStateFlow()

  init {
    dispatch(Action.Load)
  }

  /**
   * Each call launches its own coroutine and returns its Job, so dispatching Load again would
   * start a second collector alongside the one from init.
   */
  fun dispatch(action: Action): Job = viewModelScope.launch {

    when (action) {
      // flatMapLatest cancels the previous user query when a new profile arrives, so a stale query
      // never pairs with a newer profile.
      Action.Load -> {
        // Pair each loaded profile with the latest result of its user query
        repository.observeMe().filterNotNull().flatMapLatest { info ->
          repository.fetchUser(info.id).map { result ->
            Pair(info, result)
          }
        }
          .collect { (info, result) ->
            when (result) {
              is Result.SuccessState -> {
                // A success without a user skips only this emission and keeps the previous card.
                val user = result.data.user ?: return@collect
                val chartData = info.itemsOf()
                // Falls back to the default unit when the profile has no unit or parsing gives
                // null.
                val unitMass = info.meFields.unitWeight?.let { parseWeightUnit(it) } ?: WeightUnit.defaultWeightUnit()
                mutableState.update { it.copy(shareCardState = ShareCardState(user, chartData, unitMass)) }
              }

              is Result.IdleState -> {}
              is Result.ErrorState -> {}
              is Result.LoadingState -> {}
            }
          }
      }

      is Action.Download -> {
        // If conversion gives null, nothing is saved and the sheet stays open; the same holds for
        // the three share actions below.
        action.sticker.toBytes()?.let {
          crossPlatformUtils.saveImage(it)
          appViewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
        }
      }

      is Action.Other -> {
        action.sticker.toBytes()?.let {
          crossPlatformUtils.shareImage(it)
          appViewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
        }
      }

      is Action.ShareOnFacebookStory -> {
        action.sticker.toBytes()?.let {
          crossPlatformUtils.shareToFacebookStory(it)
          appViewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
        }
      }

      is Action.ShareOnInstagramStory -> {
        action.sticker.toBytes()?.let {
          crossPlatformUtils.shareToInstagramStory(it)
          appViewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
        }
      }
    }
  }
}
