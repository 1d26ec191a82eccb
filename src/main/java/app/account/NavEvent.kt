package app.account

import androidx.navigation.NavOptions

sealed class NavEvent {
  /**
   * navOptions is nullable, so a Navigate event may carry no options.
   */
  data class Navigate(
    val screen: Screen,
    val navOptions: NavOptions?
  ) : NavEvent()

  data class NavigateBack(val upToScreen: Screen?, val inclusive: Boolean) :
    NavEvent()

  /**
   * Requests that the current focus be cleared.
   */
  data object ClearFocus : NavEvent()
}
