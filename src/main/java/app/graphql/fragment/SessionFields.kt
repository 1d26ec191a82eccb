package app.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A fragment model
 */
public data class SessionFields(
  public val __typename: String,
  public val accessToken: String,
  public val accessTokenExpiresIn: Int,
  public val refreshToken: String,
) : Fragment.Data
