/*
 * Maps a fetched record fragment to the domain Record, converting its weights into the caller's
 * unit.
 */
package app.mapping

import app.core.convertTo
import app.core.measureOf
import app.graphql.fragment.RecordFields
import app.graphql.fragment.RecordPhotoFields
import app.model.Record
import units.WeightUnit

/**
 * Photos default to empty; targetDiff stays null when absent, otherwise it is converted like
 * weight.
 */
internal fun RecordFields.toSummary(
    unitMass: WeightUnit,
    recordPhotos: List<RecordPhotoFields> = emptyList(),
) = Record(
    id = id,
    date = localDate,
    weight = measureOf(weight).convertTo(unitMass),
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    healthKitId = healthKitId,
    healthConnectId = healthConnectId,
    targetDiff = targetDiff?.let(::measureOf)?.convertTo(unitMass),
    caption = caption,
    recordPhotos = recordPhotos,
)
