/*
 * Yields Durations from first through last, adding step each time, so 0s, 1s and 400ms give 0s,
 * 400ms and 800ms.
 */
package paging

import kotlin.time.Duration

// Simple Duration progression implementation
public class DurationProgression(
    public val first: Duration,
    public val last: Duration,
    public val step: Duration
) : Iterable<Duration> {

    override fun iterator(): Iterator<Duration> = DurationIterator(first, last, step)

    public class DurationIterator(
        private var next: Duration,
        private val last: Duration,
        private val step: Duration
    ) : Iterator<Duration> {

        override fun hasNext(): Boolean = next <= last
        override fun next(): Duration {
            val value = next
            // The bound is only tested in hasNext, so next() past last keeps adding step.
            next += step
            return value
        }
    }
}
