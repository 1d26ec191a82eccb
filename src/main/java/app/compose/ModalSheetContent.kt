package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.account.Fragments
import app.home.chart.shareSheet
import app.home.chart.successSheet

class ModalSheetContent(
    private val action: Fragments
) {

    @Composable
    fun drawSheetContent(modalBottomSheet: ColumnScope) {
        // Smart casts work because action is a private val; each branch hands its subtype's state
        // to its own sheet.
        when (action) {
            is Fragments.Success -> {
                successSheet(action.state)
            }
            is Fragments.Share -> {
                shareSheet(action.state)
            }
        }
    }
}
