package paging

import app.sync.DataRepository
import librarytab.LibraryViewModel
import androidx.lifecycle.ViewModel

/**
 * Every call yields a new LibraryViewModel built from DataRepository alone.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val LibraryViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    LibraryViewModel(
        viewModel.c(DataRepository::class, null, null)
    )
}
