package widget

import app.core.Weight
import app.model.Plan
import app.model.Record
import kotlinx.datetime.LocalDate

/**
 * What the home-screen widget shows, built by WidgetDataSource.flowFor; all weights are in the
 * user's unit.
 */
data class WidgetState(
    val date: LocalDate,
    val records: List<Record>,
    val plan: Plan?,
    val todayWeight: Weight?,
    val lastWeight: Weight?,
    val todayTrendWeight: Weight?,
    val planStartWeight: Weight?,
    val planEndWeight: Weight?,
    val targetWeight: Weight?,
)
