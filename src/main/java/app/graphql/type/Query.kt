package app.graphql.type

import api.graphql.QueryArguments
import com.apollographql.apollo.api.ObjectType

/**
 * The schema's root query type; the same holder as [QueryArguments.queryType].
 */
public class Query {
  public companion object {
    public val type: ObjectType = QueryArguments.queryType
  }
}
