package model

import app.model.Phase
import kotlin.time.Duration
import app.model.totalDuration as phasesDuration

/** The phases' total length. */
fun totalDuration(phases: Collection<Phase>): Duration = phases.phasesDuration()
