/*
 * Converts the refreshToken payload of RefreshTokenMutation, an object that holds __typename
 * alongside the fields of the SessionFields fragment. fromJson reads __typename in a loop,
 * rewinds, and lets SessionFieldsAdapter parse the same object. toJson writes __typename and then
 * the fragment's fields into one object, so reading and writing keep the same flat shape.
 */
package app.graphql.adapters

import app.graphql.RefreshTokenMutation
import app.graphql.fragment.SessionFields
import app.graphql.fragment.SessionFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RefreshTokenPayloadAdapter : Adapter<RefreshTokenMutation.RefreshToken> {

    /**
     * __typename
     * sessionFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.RefreshToken {
        var __typename: String? = null
        var sessionFields: SessionFields? = null
        loop@ while (true) {
            // RESPONSE_NAMES lists only __typename. sessionFields has no key and is read by
            // SessionFieldsAdapter after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The rewind relies on the buffered reader that RefreshTokenDataAdapter provides through
        // obj(true); the fragment then reads the object from its first field.
        reader.rewind()
        sessionFields = SessionFieldsAdapter.fromJson(reader, customScalarAdapters)
        return RefreshTokenMutation.RefreshToken(
        __typename = __typename ?: missingField(reader, "__typename"),
        sessionFields = sessionFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.RefreshToken) {
            writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SessionFieldsAdapter.toJson(writer, customScalarAdapters, value.sessionFields)
        }
    }
