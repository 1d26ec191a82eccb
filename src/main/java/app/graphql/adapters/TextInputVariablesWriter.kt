/*
 * Writes the variables of SearchUsersQuery as JSON name/value pairs into an object that the caller
 * has already opened: textInput as a string, and chat as a nullable boolean wrapped in Optional.
 */
package app.graphql.adapters

import app.graphql.SearchUsersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

object TextInputVariablesWriter {

    fun writeVariables(
            writer: JsonWriter,
            value: SearchUsersQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaults: Boolean
    ) {
        // textInput is always written, while chat is written only when it is Optional.Present.
        writer.name("textInput")
        // textInput is passed straight to StringAdapter, with no Optional and no nullable()
        // wrapper.
        StringAdapter.toJson(writer, customScalarAdapters, value.textInput)

        if (value.chat is Optional.Present) {
            writer.name("chat")
            // A chat that is Present(null) is written as JSON null, while an Absent chat leaves
            // the key out.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.chat)
        }
    }
}
