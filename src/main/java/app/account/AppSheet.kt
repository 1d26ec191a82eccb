package app.account

import app.home.chart.WeightLogSuccessSheetState

/** The app-wide modal sheet UnitMassViewModel holds; null in its state means no sheet is open. */
sealed class AppSheet {
    data class WeightLogSuccess(val state: WeightLogSuccessSheetState) : AppSheet()
    data class Page(val id: String) : AppSheet()
}
