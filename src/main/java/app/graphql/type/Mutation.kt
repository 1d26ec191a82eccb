package app.graphql.type

import api.graphql.MutationType
import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root mutation type; the same holder as [MutationType.type].
 */
public class Mutation {
  public companion object {
    public val type: ObjectType = MutationType.type
  }
}
