/*
 * Converts the query data that reports whether membership gifts are enabled between JSON and
 * FetchIsMembershipGiftEnabledQuery.Data. That data is a single required Boolean under
 * "isMembershipGiftEnabled". fromJson reads the flag and toJson writes it under the same key.
 */
package app.graphql.adapters

import app.graphql.FetchIsMembershipGiftEnabledQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MembershipGiftEnabledAdapter : Adapter<FetchIsMembershipGiftEnabledQuery.Data> {
    val RESPONSE_NAMES = listOf("isMembershipGiftEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchIsMembershipGiftEnabledQuery.Data {
        var isMembershipGiftEnabled: Boolean? = null
        // The loop runs while selectName matches the one listed key (index 0); a repeated key
        // overwrites the value, and any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            isMembershipGiftEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // An absent key leaves the flag null, and missingField then throws, so Data is never built
        // with a default.
        return FetchIsMembershipGiftEnabledQuery.Data(
                isMembershipGiftEnabled = isMembershipGiftEnabled ?: missingField(reader, "isMembershipGiftEnabled")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchIsMembershipGiftEnabledQuery.Data) {
        writer.name("isMembershipGiftEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isMembershipGiftEnabled)
    }
}
