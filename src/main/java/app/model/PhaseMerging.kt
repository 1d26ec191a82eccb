package app.model

/**
 * Joins each phase into the one before it when both have the same slope and the later one adds no
 * offset. The compound weekly change then runs on unbroken, so the projected weights stay the
 * same; zero-duration phases that carry an offset are kept where they are.
 */
fun mergeAdjacentPhases(phases: List<Phase>): List<Phase> {
    val out = mutableListOf<Phase>()
    for (phase in phases) {
        val last = out.lastOrNull()
        if (last != null && last.slope == phase.slope && phase.offset == 0.0) {
            out[out.size - 1] = last.copy(duration = last.duration + phase.duration)
        } else {
            out += phase
        }
    }
    return out
}
