/*
 * Writes the input fields of a SaveUsernameMutation into a JSON object the caller has already
 * opened; there is no reading side.
 */
package app.graphql.adapters

import app.graphql.SaveUsernameMutation
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object UserInputAdapter {
    /**
     * Opens and closes no object, so the caller must begin the object before this call and end it
     * after. username and isPrivate are written every time.
     */
    fun write(writer: JsonWriter, value: SaveUsernameMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
        // displayName is only written when it was set
        if (value.displayName is Optional.Present) {
            writer.name("displayName")
            // An absent displayName leaves the key out entirely, while a present null is written
            // as JSON null through the nullable adapter.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.displayName)
        }
        writer.name("isPrivate")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
    }

}
