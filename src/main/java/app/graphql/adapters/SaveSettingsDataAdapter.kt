/*
 * Converts the save-settings mutation's data between JSON and SaveSettingsMutation.Data, whose one
 * required field "saveSettings" is an object handled by TypenameIdAdapter. Both methods wrap that
 * adapter with obj(true), so the nested object is read and written the same way.
 */
package app.graphql.adapters

import app.graphql.SaveSettingsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SaveSettingsDataAdapter : Adapter<SaveSettingsMutation.Data> {
    val RESPONSE_NAMES = listOf("saveSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSettingsMutation.Data {
        var saveSettings: SaveSettingsMutation.SaveSettings? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // No nullable() wrapper is applied, so the nested value is treated as a required
            // object, and an absent key makes missingField throw below.
            saveSettings = TypenameIdAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        return SaveSettingsMutation.Data(
                saveSettings = saveSettings ?: missingField(reader, "saveSettings")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSettingsMutation.Data) {
        writer.name("saveSettings")
        TypenameIdAdapter.obj(true).toJson(writer, customScalarAdapters, value.saveSettings)
    }
}
