/*
 * Writes the variables of the save settings mutation as a single "settings" key, whose object
 * ProfileInputAdapter serializes from value.settings. The caller must already have begun the
 * enclosing JSON object.
 */
package app.graphql.adapters

import app.graphql.SaveSettingsMutation
import app.graphql.adapters2.ProfileInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public object SettingsInputWriter {
  public fun write(
    writer: JsonWriter,
    `value`: SaveSettingsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("settings")
    ProfileInputAdapter.obj().toJson(writer, customScalarAdapters, value.settings)
  }
}
