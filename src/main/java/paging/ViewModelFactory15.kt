package paging

import app.screens.WeightPlanViewModel
import androidx.lifecycle.ViewModel

/**
 * WeightPlanViewModel has a no-argument constructor; the lambda still matches the shared
 * signature.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WeightPlanViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    WeightPlanViewModel()
}
