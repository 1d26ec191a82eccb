package health

import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import app.core.WeightUnit
import app.core.defaultWeightUnit
import app.model.Record
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaInstant
import paging.currentTimeZone
import paging.toLocalDateTimeDefault

/**
 * The Health Connect weight for an app record, written when it was measured: on the record's day,
 * at the time of day it was logged. The day (ISO year-month-day) is the client record id, the id
 * that DataRepository.removeRecord hands HealthConnect.deleteWeights.
 */
fun Record.toWeightRecord(): WeightRecord =
    WeightRecord(
        time = date.atTime(createdAt.toLocalDateTimeDefault().time).toInstant(TimeZone.currentTimeZone()).toJavaInstant(),
        zoneOffset = null,
        weight = Mass.kilograms(weight inUnits WeightUnit.defaultWeightUnit),
        metadata = Metadata.manualEntry(clientRecordId = date.toString()),
    )
