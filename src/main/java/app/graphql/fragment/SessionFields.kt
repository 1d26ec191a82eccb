package app.graphql.fragment

/**
 * A fragment model
 */
public data class SessionFields(
  public val __typename: String,
  public val accessToken: String,
  public val accessTokenExpiresIn: Int,
  public val refreshToken: String,
) : K4.M_2.a_2
