/*
 * Chooses which bottom sheet body to draw from the sheet value given at construction: a weight log
 * success sheet built from that value's state, or a share sheet that receives the page's id.
 */
package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.account.AppSheet as Fragments
import app.home.chart.ShareSheet
import app.home.chart.WeightLogSuccessSheet

class ModalSheetContent(
    private val action: Fragments
) {

    @Composable
    fun drawSheetContent(modalBottomSheet: ColumnScope) {
        when (action) {
            is Fragments.WeightLogSuccess -> {
                WeightLogSuccessSheet(action.state)
            }
            is Fragments.Page -> {
                ShareSheet(action.id)
            }
        }
    }
}
