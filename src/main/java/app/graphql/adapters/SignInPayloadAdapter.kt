/*
 * Converts the session object of SignInWithAppleMutation, which holds __typename together with the
 * fields of the SessionFields fragment in one JSON object. fromJson reads __typename, rewinds, and
 * lets SessionFieldsAdapter read the whole object. toJson writes __typename and then the
 * fragment's fields into that same object. The rewind depends on the reader being buffered, as
 * obj(true) provides.
 */
package app.graphql.adapters

import app.graphql.SignInWithAppleMutation
import app.graphql.fragment.SessionFields
import app.graphql.fragment.SessionFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SignInPayloadAdapter : Adapter<SignInWithAppleMutation.Session> {

    /**
     * __typename
     * sessionFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithAppleMutation.Session {
        var __typename: String? = null
        var sessionFields: SessionFields? = null
        loop@ while (true) {
            // Only __typename is listed; sessionFields is not a JSON key and comes from
            // SessionFieldsAdapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind()
        // Has to follow the loop and reader.rewind(), reading from the same reader.
        sessionFields = SessionFieldsAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws if __typename was absent; sessionFields comes straight from the
        // fragment adapter.
        return SignInWithAppleMutation.Session(
        __typename = __typename ?: missingField(reader, "__typename"),
        sessionFields = sessionFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithAppleMutation.Session) {
            writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SessionFieldsAdapter.toJson(writer, customScalarAdapters, value.sessionFields)
        }
    }
