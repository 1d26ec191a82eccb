/*
 * Writes the id and read variables of ReadLessonMutation as name/value pairs. Both are written
 * unconditionally because neither is wrapped in Optional, and the caller opens and closes the
 * enclosing object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.ReadLessonMutation
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object ReadStatusInputAdapter {
    fun write(writer: JsonWriter, value: ReadLessonMutation, customScalarAdapters: CustomScalarAdapters, assumeOptionalValues: Boolean) {
            writer.name("id")
            uuidAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("read")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
    }
}
