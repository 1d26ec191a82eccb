package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SignInWithAppleMutation
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

/**
 * Sign-in payload. It combines four named fields with the fields that UserAdapter2 reads into
 * meFields.
 */
object SessionDataAdapter : Adapter<SignInWithAppleMutation.SignInWithApple> {
    val RESPONSE_NAMES = listOf("__typename", "session", "alreadyHasData", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithAppleMutation.SignInWithApple {
        var typename: String? = null
        var first: SignInWithAppleMutation.Session? = null
        var boolean: Boolean? = null
        var second: UUID? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // session may be absent or JSON null, and both leave it null. Unlike the other
                // three fields, it is not checked below. obj(true) reads it as a buffered object.
                1 -> first = SignInPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> boolean = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> second = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        // rewind needs the current object to be buffered, as obj(true) provides. UserAdapter2 then
        // reads from the object's first key, not from where the loop stopped.
        val fragment = UserAdapter2.fromJson(reader, customScalarAdapters)
        // The required fields are checked only after UserAdapter2 has run, so a missing field is
        // reported after the fragment read.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (boolean == null) {
            missingField(reader, "alreadyHasData")
        }
        if (second == null) {
            missingField(reader, "id")
        }
        return SignInWithAppleMutation.SignInWithApple(__typename = typename!!, session = first, alreadyHasData = boolean!!, id = second!!, meFields = fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithAppleMutation.SignInWithApple) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("session")
        SignInPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.session)
        writer.name("alreadyHasData")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.alreadyHasData)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // Fragment fields are written without a name of their own, so they go into the same object
        // as the four fields above.
        UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
    }
}
