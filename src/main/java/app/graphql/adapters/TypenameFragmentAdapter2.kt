/*
 * Converts the session object of SignInAnonymousMutation, which holds __typename together with the
 * fields of the SessionFields fragment in one JSON object. fromJson reads __typename, rewinds, and
 * lets SessionFieldsAdapter read the whole object. toJson writes __typename and then the
 * fragment's fields into that object. SessionNodeAdapter reaches this adapter through
 * obj(true).nullable(), so the object is buffered and a JSON null session is handled before it
 * gets here.
 */
package app.graphql.adapters

import app.graphql.SignInAnonymousMutation
import app.graphql.fragment.SessionFields
import app.graphql.fragment.SessionFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter2 : Adapter<SignInAnonymousMutation.Session> {

    /**
     * __typename
     * sessionFields
     */
    val RESPONSE_NAMES = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInAnonymousMutation.Session {
        var __typename: String? = null
        var sessionFields: SessionFields? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Goes back to the start of the buffered object, so SessionFieldsAdapter also sees the
        // fields the loop passed over.
        reader.rewind()
        // Has to stay after the loop and reader.rewind(), reading from the same reader.
        sessionFields = SessionFieldsAdapter.fromJson(reader, customScalarAdapters)
        return SignInAnonymousMutation.Session(
        __typename = __typename ?: missingField(reader, "__typename"),
        sessionFields = sessionFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInAnonymousMutation.Session) {
            writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SessionFieldsAdapter.toJson(writer, customScalarAdapters, value.sessionFields)
        }
    }
