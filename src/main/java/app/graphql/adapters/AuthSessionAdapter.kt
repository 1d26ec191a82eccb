/*
 * Converts the Google sign-in result object between JSON and
 * SignInWithGoogleMutation.SignInWithGoogle. It reads four listed fields and the MeFields fragment
 * from the same object. Reading takes two passes: a name-matching loop, then a rewind so
 * UserAdapter2 sees every field from the start. Writing emits the four fields and then lets
 * UserAdapter2 add its own fields to the same object. The caller opens and closes that object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SignInWithGoogleMutation
import app.graphql.fragment.MeFields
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

object AuthSessionAdapter : Adapter<SignInWithGoogleMutation.SignInWithGoogle> {
    /**
     * The index in this list is what selectName returns, so branches 0 to 3 must keep this order,
     * or values land in the wrong variables.
     */
    val RESPONSE_NAMES = listOf("__typename", "session", "alreadyHasData", "id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SignInWithGoogleMutation.SignInWithGoogle {
        var __typename: String? = null
        var session: SignInWithGoogleMutation.Session? = null
        var alreadyHasData: Boolean? = null
        var id: UUID? = null
        var meFields: MeFields? = null

        while (true) {
            // selectName skips names not in the list and returns -1 at the object's end. So
            // {"id":…,"__typename":…} yields 3, then 0, then -1, whatever the field order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> session =
                    TypenameFragmentAdapter3.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)

                2 -> alreadyHasData = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Read the fragment fields again from the start of the same object
                    reader.rewind()
                    // The rewind needs a reader that can go back, such as the buffered one from
                    // obj(true). The loop leaves only through this branch, so meFields is always
                    // filled.
                    meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
                    break
                }
            }
        }
        // missingField throws on an absent required field. session has no check, so an absent key
        // and a null value both leave it null.
        __typename ?: missingField(reader, "__typename")
        alreadyHasData ?: missingField(reader, "alreadyHasData")
        id ?: missingField(reader, "id")
        return SignInWithGoogleMutation.SignInWithGoogle(
            __typename = __typename,
            session = session,
            alreadyHasData = alreadyHasData,
            id = id,
            meFields = meFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignInWithGoogleMutation.SignInWithGoogle
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("session")
        TypenameFragmentAdapter3.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.session)
        writer.name("alreadyHasData")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.alreadyHasData)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name is written first, because the fragment's fields go straight into the open object
        // after the four above.
        UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
    }
}
