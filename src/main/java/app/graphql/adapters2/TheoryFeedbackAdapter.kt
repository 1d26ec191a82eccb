/*
 * Maps TheoryFeedback to and from a JSON string. ProfileInputAdapter wraps it in nullable(), so
 * toJson only receives non-null values and writes their rawValue, while fromJson hands the next
 * string to safeValueOf.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import api.graphql.TheoryFeedback

object TheoryFeedbackAdapter : Adapter<TheoryFeedback> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheoryFeedback {
        return TheoryFeedback.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheoryFeedback) {
        writer.value(value.rawValue)
    }
}
