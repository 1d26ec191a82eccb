package plan

import app.model.Plan
import kotlinx.datetime.LocalDate
import paging.today

/** Whether the plan has begun: a loaded plan (not [Plan.EMPTY]) whose start date is today or earlier. */
fun Plan.hasStarted(): Boolean = this != Plan.EMPTY && startingDate <= LocalDate.today()
