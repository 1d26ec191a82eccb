/*
 * Converts plan phases between the GraphQL phase fragment and the domain Phase, with durations
 * crossing as seconds.
 */
package app.mapping

import com.apollographql.apollo.api.Optional
import api.graphql.PhaseInput
import app.graphql.fragment.PhaseFields
import app.model.Phase
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun PhaseFields.toDomainEntry() = Phase(
    id = id,
    duration = duration.toDuration(DurationUnit.SECONDS),
    slope = slope,
    offset = offset,
)

/**
 * Offset is always wrapped as a present optional.
 */
fun Phase.toRecord() = PhaseInput(
    id = id,
    duration = duration.toDouble(DurationUnit.SECONDS),
    slope = slope,
    offset = Optional.present(offset),
)
