package app.graphql.fragment

/**
 * A fragment model
 */
public data class ChartDataFields(
  public val __typename: String,
  public val date: String,
  public val plan: Double?,
  public val record: Double?,
) : K4.M_2.a_2
