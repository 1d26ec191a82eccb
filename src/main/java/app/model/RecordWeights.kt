package app.model

import app.core.Weight

/**
 * The weight [diff] away from this one. A record's targetDiff is its weight minus the planned
 * weight, so the planned weight is the record's weight less the diff.
 */
internal fun Weight.offsetBy(diff: Weight): Weight = this - diff
