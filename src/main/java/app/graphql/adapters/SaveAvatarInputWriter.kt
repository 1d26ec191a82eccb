package app.graphql.adapters

import app.graphql.SaveAvatarMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.UploadAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the SaveAvatarMutation variables: $avatar is required, so it is written on every call.
 */
object SaveAvatarInputWriter {
    fun writeSaveAvatarInput(writer: JsonWriter, value: SaveAvatarMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("avatar")
        UploadAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
}
