package health

import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import app.core.WeightUnit
import app.core.defaultWeightUnit
import app.model.Record
import kotlinx.datetime.toJavaInstant

/**
 * The Health Connect weight for an app record, written at the record's creation time. The record
 * id is the client record id, so HealthConnect.deleteWeights can delete it by that id.
 */
fun Record.toWeightRecord(): WeightRecord =
    WeightRecord(
        time = createdAt.toJavaInstant(),
        zoneOffset = null,
        weight = Mass.kilograms(weight inUnits WeightUnit.defaultWeightUnit),
        metadata = Metadata.manualEntry(clientRecordId = id.toString()),
    )
