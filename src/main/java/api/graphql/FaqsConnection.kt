package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * The schema type "FAQsConnection" (the result of the faqs query).
 */
public abstract class FaqsConnection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("FAQsConnection").build()
  }
}
