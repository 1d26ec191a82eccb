/*
 * Describes a GraphQL query with no variables that reads a single isMembershipGiftEnabled boolean.
 * Apollo gets the fixed id, name and document from the companion, writes no variables, and decodes
 * the response through MembershipGiftEnabledAdapter into Data.
 */
package app.graphql

import api.graphql.QueryArguments
import app.graphql.adapters.MembershipGiftEnabledAdapter
import app.graphql2.MembershipGiftSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class FetchIsMembershipGiftEnabledQuery : Query<FetchIsMembershipGiftEnabledQuery.Data> {
  override fun id(): String = FetchIsMembershipGiftEnabledQuery.OPERATION_ID

  override fun name(): String = FetchIsMembershipGiftEnabledQuery.OPERATION_NAME

  override fun document(): String = FetchIsMembershipGiftEnabledQuery.document()

  /**
   * Writes nothing and leaves the writer untouched, since the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = Unit

  override fun adapter(): Adapter<Data> = MembershipGiftEnabledAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryArguments.queryType).selections(
      MembershipGiftSelections.membershipGiftFields
  ).build()

  // All instances are equal since the query has no variables
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashes by class so it agrees with equals above: every instance has the same hash, which keeps
   * instances consistent when they are compared as keys.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The flag is non-null, so a response without a boolean value cannot be held by Data.
   */
  data class Data(
    val isMembershipGiftEnabled: Boolean,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "c7f924d941b7330f0473ce544e23641ad94870f94986c3046652c6d61b3c77bd"

    const val OPERATION_NAME: String = "FetchIsMembershipGiftEnabled"

    fun document(): String = OPERATION_DOCUMENT
  }
}

private const val OPERATION_DOCUMENT: String = "query FetchIsMembershipGiftEnabled { isMembershipGiftEnabled }"
