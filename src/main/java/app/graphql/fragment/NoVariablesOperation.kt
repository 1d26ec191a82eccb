package app.graphql.fragment

import api.graphql.MeType
import apollo.api.CustomScalarAdapters
import apollo.api.Field2
import apollo.api.Query
import apollo.api.ResponseAdapter
import apollo.api.json.JsonWriter
import apollo.api.obj
import app.api.selections.UserSelections

/**
 * Query with no variables, whose root field "data" uses UserSelections.userFields.
 */
class NoVariablesOperation : Query<MeFields> {
  override fun adapter(): ResponseAdapter<MeFields> = NullableUserAdapter.obj()

  override fun rootField(): Field2 = Field2.FieldBuilder(
    name = "data",
    type = MeType.type
  ).selections(UserSelections.userFields).build()

  /**
   * Writes nothing because this query has no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {}

  /**
   * Any two instances are equal, and hashCode uses the class to stay consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object
}
