package timeline

import app.model.Phase
import kotlin.time.Duration.Companion.days
import app.model.totalDuration as phasesDuration

/** The phases' total length in weeks, with the fraction kept. */
fun totalDuration(phases: Collection<Phase>): Double = phases.phasesDuration() / 7.days
