/*
 * Builds a domain Plan from either the signed-in user's query result or a buddy record's user,
 * each from a start date, start weight and phase list. Any missing piece makes the whole result
 * null, never a partial plan.
 */
package app.mapping

import kotlinx.datetime.LocalDate
import app.core.convertTo
import app.core.parseWeightUnit
import app.core.standard
import app.core.weightOf
import app.graphql.FetchMeQuery
import app.graphql.fragment.BuddiesRecordUserFields
import app.model.Plan
import units.WeightUnit

// Returns null when any required field is missing.
fun FetchMeQuery.Me?.toDomainRecord(): Plan? {
    val m = this ?: return null
    return m.meFields.let { me ->
        val unit = me.unitWeight?.let { parseWeightUnit(it) } ?: return null
        // A present but malformed date throws from LocalDate.parse rather than yielding null.
        val start = me.planStartDate?.let { LocalDate.parse(it, LocalDate.Formats.ISO) } ?: return null
        val startWeight = me.startWeight?.weightOf(WeightUnit.standard)?.convertTo(unit) ?: return null
        val phases = m.phases?.map { it.phaseFields.toDomainEntry() } ?: return null
        Plan(
            startingDate = start,
            startingWeight = startWeight,
            phases = phases,
        )
    }
}

// Returns null when any required field is missing.
internal fun BuddiesRecordUserFields.User?.toDomainRecordWithMass(unitMass: WeightUnit): Plan? {
    // The caller supplies the unit, so no unit field is read here.
    val u = this ?: return null
    return u.userFields.let { user ->
        val start = user.planStartDate?.let { LocalDate.parse(it, LocalDate.Formats.ISO) } ?: return null
        val startWeight = user.startWeight?.weightOf(WeightUnit.standard)?.convertTo(unitMass) ?: return null
        val phases = u.phases?.map { it.phaseFields.toDomainEntry() } ?: return null
        Plan(
            startingDate = start,
            startingWeight = startWeight,
            phases = phases,
        )
    }
}
