/*
 * Holds one decoded fragment result: a type name, a UUID id, two Instant timestamps and three
 * Double values, none of them nullable.
 */
package app.graphql.fragment

import java.util.UUID
import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant

data class PhaseFields(
    val __typename: String,
    val id: UUID,
    val createdAt: Instant,
    val updatedAt: Instant,
    val slope: Double,
    val duration: Double,
    val offset: Double,
) : Fragment.Data
