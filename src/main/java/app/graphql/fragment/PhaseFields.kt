package app.graphql.fragment

import java.util.UUID

/**
 * Every field is required; PhaseFieldsAdapter fails the read if one is absent.
 */
data class PhaseFields(
    val __typename: String,
    val id: UUID,
    val createdAt: Xa.n_2,
    val updatedAt: Xa.n_2,
    val slope: Double,
    val duration: Double,
    val offset: Double,
) : K4.M_2.a_2
