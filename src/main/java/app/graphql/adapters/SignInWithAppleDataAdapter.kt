/*
 * Reads and writes the top-level data of SignInWithAppleMutation. Its required field
 * signInWithApple is parsed and written by SessionDataAdapter as a buffered object.
 */
package app.graphql.adapters

import app.graphql.SignInWithAppleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SignInWithAppleDataAdapter : Adapter<SignInWithAppleMutation.Data> {

    /**
     * signInWithApple
     */
    val RESPONSE_NAMES = listOf(
    "signInWithApple"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithAppleMutation.Data {
        var signInWithApple: SignInWithAppleMutation.SignInWithApple? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) wraps SessionDataAdapter in an object adapter that buffers the object
                // before it is parsed.
                0 -> signInWithApple = SessionDataAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws when signInWithApple is absent; with no nullable() wrapper, a Data
        // value always carries a result.
        return SignInWithAppleMutation.Data(
        signInWithApple = signInWithApple ?: missingField(reader, "signInWithApple")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithAppleMutation.Data) {
            writer.name("signInWithApple")
        // Uses the same SessionDataAdapter.obj(true) chain as the read.
        SessionDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.signInWithApple)
        }
    }
