package app.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A fragment model
 */
public data class ChartDataFields(
  public val __typename: String,
  public val date: String,
  public val plan: Double?,
  public val record: Double?,
) : Fragment.Data
