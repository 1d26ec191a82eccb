/*
 * Adds step to Duration ranges, so 0s..1s step 250ms can be iterated.
 */
package paging

import kotlin.time.Duration

public inline fun ClosedRange<Duration>.step(step: Duration): DurationProgression =
    DurationProgression(start, endInclusive, step)
