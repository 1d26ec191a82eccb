/*
 * Describes a fragment with no variables whose parsed data is MeFields. adapter() wraps
 * UserAdapter2 with obj() so that it reads a whole JSON object. rootField() names the field data
 * and gives it MeType's type and UserSelections.userFields.
 */
package app.graphql.fragment

import api.graphql.MeType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.selections.UserSelections

/**
 * Fragment with no variables, whose root field "data" uses UserSelections.userFields.
 */
class NoVariablesOperation : Fragment<MeFields> {
  override fun adapter(): Adapter<MeFields> = UserAdapter2.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MeType.type
  ).selections(UserSelections.userFields).build()

  /**
   * Writes nothing because this fragment has no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {}

  /**
   * Equality and hashCode depend only on the class, so any two instances count as the same, which
   * fits a fragment with no variables.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object
}
