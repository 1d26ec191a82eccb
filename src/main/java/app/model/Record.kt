/*
 * Record holds one dated weight entry and is serialized with kotlinx.serialization, using custom
 * serializers for its UUIDs, dates, instants and weights. Photos and the derived fields are
 * transient, so they are left out of the serialized form. As a Chartable, it plots its date on the
 * x axis and its weight on the y axis, both normalized for timeline plotting.
 */
package app.model

import app.core.ConvertedUnitMeasurementSerializer
import app.graphql.fragment.RecordPhotoFields as RecordPhoto
import app.proto.InstantSerializer
import app.proto.LocalDateSerializer
import app.serialization.UuidSerializer
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import app.timeline.Chartable
import app.timeline.Plottable
import app.timeline.PlottableLocalDate
import app.timeline.PlottableMeasurement
import app.timeline.normalizeDate
import app.timeline.normalizeValue
import app.units.Weight
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import paging.toLocalDateTimeDefault
import java.util.UUID

/**
 * The explicit serial name keeps this string as the serialized type name even if the class is
 * moved or renamed.
 */
@Serializable
@SerialName("so.obvio.lina.data.models.Record")
data class Record(
    @Serializable(with = UuidSerializer::class) val id: UUID,
    @Serializable(with = LocalDateSerializer::class) val date: LocalDate,
    @Serializable(with = ConvertedUnitMeasurementSerializer::class) val weight: Weight,
    @Serializable(with = InstantSerializer::class) val createdAt: Instant,
    @Serializable(with = InstantSerializer::class) val updatedAt: Instant? = null,
    @Serializable(with = InstantSerializer::class) val deletedAt: Instant? = null,
    @Serializable(with = UuidSerializer::class) val healthKitId: UUID?,
    val healthConnectId: String?,
    @Serializable(with = ConvertedUnitMeasurementSerializer::class) val targetDiff: Weight?,
    val caption: String?,
    @Transient val recordPhotos: List<RecordPhoto> = listOf(),
) : Chartable {

    /**
     * Derived once at construction by offsetting weight by targetDiff; it is null whenever
     * targetDiff is null.
     */
    @Transient
    val targetWeight: Weight? = targetDiff?.let { weight.offsetBy(it) }

    // True when the record's date is the local day on which it was created.
    @Transient
    val isSameDay = date == createdAt.toLocalDateTimeDefault().date

    /**
     * Each read builds a fresh PlottableLocalDate from the normalized date.
     */
    override val x: Plottable get() {
        return PlottableLocalDate(date.normalizeDate())
    }

    /**
     * The weight is normalized before wrapping, so y values are comparable across records.
     */
    override val y: Plottable get() {
        return PlottableMeasurement(weight.normalizeValue())
    }
}
