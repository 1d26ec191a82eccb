package api.graphql

import com.apollographql.apollo.api.ObjectType

/**
 * The schema type "FAQsEdge" (an edge of the faqs connection).
 */
public abstract class FaqEdge {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("FAQsEdge").build()
  }
}
